/*
 * Supplies ReasonViewModel instances to Dagger; a ReasonImpl provider is kept and resolved on each
 * get(), and newInstance passes that value to the constructor.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.ReasonImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReasonViewModel_Factory implements Factory<ReasonViewModel> {
  private final Provider<ReasonImpl> reasonImplProvider;

  public ReasonViewModel_Factory(Provider<ReasonImpl> reasonImplProvider) {
    this.reasonImplProvider = reasonImplProvider;
  }

  @Override
  public ReasonViewModel get() {
    // Nothing is cached here, so a new ReasonViewModel is built on every call.
    return newInstance(reasonImplProvider.get());
  }

  public static ReasonViewModel_Factory create(Provider<ReasonImpl> reasonImplProvider) {
    return new ReasonViewModel_Factory(reasonImplProvider);
  }

  public static ReasonViewModel newInstance(ReasonImpl reasonImpl) {
    return new ReasonViewModel(reasonImpl);
  }
}
