/*
 * Creates ReasonImpl objects for Dagger. get asks the provider for a RequestManger on every call
 * and passes it to a new ReasonImpl, so results are never reused.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReasonImpl_Factory implements Factory<ReasonImpl> {
  private final Provider<RequestManger> mangerProvider;

  public ReasonImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public ReasonImpl get() {
    return newInstance(mangerProvider.get());
  }

  public static ReasonImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new ReasonImpl_Factory(mangerProvider);
  }

  /**
   * Callers that already hold a RequestManger can use this to skip the provider.
   */
  public static ReasonImpl newInstance(RequestManger manger) {
    return new ReasonImpl(manger);
  }
}
