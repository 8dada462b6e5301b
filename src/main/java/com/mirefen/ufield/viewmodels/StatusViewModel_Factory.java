/*
 * Builds StatusViewModel objects for Dagger from a stored StatusImpl provider: get() pulls a
 * StatusImpl and forwards it to newInstance, while create() is the static way to obtain the
 * factory itself.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.StatusImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusViewModel_Factory implements Factory<StatusViewModel> {
  private final Provider<StatusImpl> statusImplProvider;

  public StatusViewModel_Factory(Provider<StatusImpl> statusImplProvider) {
    this.statusImplProvider = statusImplProvider;
  }

  @Override
  public StatusViewModel get() {
    return newInstance(statusImplProvider.get());
  }

  public static StatusViewModel_Factory create(Provider<StatusImpl> statusImplProvider) {
    return new StatusViewModel_Factory(statusImplProvider);
  }

  /**
   * Constructs directly from a given StatusImpl.
   */
  public static StatusViewModel newInstance(StatusImpl statusImpl) {
    return new StatusViewModel(statusImpl);
  }
}
