/*
 * Builds AuthImpl objects for Dagger. get takes a RequestManger from the stored provider and
 * passes it to the AuthImpl constructor, so each get call returns a new AuthImpl.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthImpl_Factory implements Factory<AuthImpl> {
  private final Provider<RequestManger> mangerProvider;

  public AuthImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public AuthImpl get() {
    return newInstance(mangerProvider.get());
  }

  public static AuthImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new AuthImpl_Factory(mangerProvider);
  }

  /**
   * This is static so code that already holds a RequestManger can build an AuthImpl without a
   * provider.
   */
  public static AuthImpl newInstance(RequestManger manger) {
    return new AuthImpl(manger);
  }
}
