/*
 * Provides TechnicsionViewModel instances for Dagger: the factory keeps a TechnisionImpl provider,
 * asks it for a value on each get() and passes that to newInstance, which calls the view model
 * constructor.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.TechnisionImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechnicsionViewModel_Factory implements Factory<TechnicsionViewModel> {
  private final Provider<TechnisionImpl> technisionImplProvider;

  public TechnicsionViewModel_Factory(Provider<TechnisionImpl> technisionImplProvider) {
    this.technisionImplProvider = technisionImplProvider;
  }

  @Override
  public TechnicsionViewModel get() {
    // The provider is read here rather than in create(), so the repository is resolved only when a
    // view model is requested.
    return newInstance(technisionImplProvider.get());
  }

  public static TechnicsionViewModel_Factory create(
      Provider<TechnisionImpl> technisionImplProvider) {
    return new TechnicsionViewModel_Factory(technisionImplProvider);
  }

  public static TechnicsionViewModel newInstance(TechnisionImpl technisionImpl) {
    return new TechnicsionViewModel(technisionImpl);
  }
}
