/*
 * Produces AvgViewModel instances for Dagger by wrapping an AvgImpl provider; get() resolves the
 * provider at call time and hands the result to newInstance, so every call returns a new view
 * model.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.AvgImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvgViewModel_Factory implements Factory<AvgViewModel> {
  private final Provider<AvgImpl> avgImplProvider;

  public AvgViewModel_Factory(Provider<AvgImpl> avgImplProvider) {
    this.avgImplProvider = avgImplProvider;
  }

  @Override
  public AvgViewModel get() {
    return newInstance(avgImplProvider.get());
  }

  public static AvgViewModel_Factory create(Provider<AvgImpl> avgImplProvider) {
    return new AvgViewModel_Factory(avgImplProvider);
  }

  public static AvgViewModel newInstance(AvgImpl avgImpl) {
    return new AvgViewModel(avgImpl);
  }
}
