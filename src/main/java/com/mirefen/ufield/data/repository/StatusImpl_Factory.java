/*
 * Makes StatusImpl objects for Dagger. get pulls a RequestManger from the stored provider and
 * passes it to newInstance, which returns a new StatusImpl for each call.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusImpl_Factory implements Factory<StatusImpl> {
  private final Provider<RequestManger> mangerProvider;

  public StatusImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public StatusImpl get() {
    return newInstance(mangerProvider.get());
  }

  /**
   * No RequestManger is requested here; the provider is only stored until get is called.
   */
  public static StatusImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new StatusImpl_Factory(mangerProvider);
  }

  public static StatusImpl newInstance(RequestManger manger) {
    return new StatusImpl(manger);
  }
}
