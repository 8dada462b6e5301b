/*
 * Provides TechnisionImpl objects to Dagger. get requests a RequestManger from the held provider
 * and wraps it in a new TechnisionImpl each time, with nothing cached between calls.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechnisionImpl_Factory implements Factory<TechnisionImpl> {
  private final Provider<RequestManger> mangerProvider;

  public TechnisionImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public TechnisionImpl get() {
    return newInstance(mangerProvider.get());
  }

  public static TechnisionImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new TechnisionImpl_Factory(mangerProvider);
  }

  /**
   * get calls this after resolving the provider, so both paths build TechnisionImpl the same way.
   */
  public static TechnisionImpl newInstance(RequestManger manger) {
    return new TechnisionImpl(manger);
  }
}
