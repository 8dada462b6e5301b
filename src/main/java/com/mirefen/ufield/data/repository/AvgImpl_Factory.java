/*
 * Builds AvgImpl objects for Dagger. get asks the stored provider for a RequestManger and hands it
 * to newInstance, so every get call makes a new AvgImpl.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvgImpl_Factory implements Factory<AvgImpl> {
  private final Provider<RequestManger> mangerProvider;

  public AvgImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public AvgImpl get() {
    return newInstance(mangerProvider.get());
  }

  /**
   * Wraps the provider only; no RequestManger is requested until get runs.
   */
  public static AvgImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new AvgImpl_Factory(mangerProvider);
  }

  public static AvgImpl newInstance(RequestManger manger) {
    return new AvgImpl(manger);
  }
}
