/*
 * Supplies ProblemImpl objects to Dagger. get fetches a RequestManger from the held provider at
 * call time and constructs a new ProblemImpl around it.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemImpl_Factory implements Factory<ProblemImpl> {
  private final Provider<RequestManger> mangerProvider;

  public ProblemImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public ProblemImpl get() {
    return newInstance(mangerProvider.get());
  }

  public static ProblemImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new ProblemImpl_Factory(mangerProvider);
  }

  /**
   * get goes through this method, so any change to how ProblemImpl is built belongs here.
   */
  public static ProblemImpl newInstance(RequestManger manger) {
    return new ProblemImpl(manger);
  }
}
