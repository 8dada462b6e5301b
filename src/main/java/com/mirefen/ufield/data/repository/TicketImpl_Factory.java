/*
 * Builds TicketImpl objects for Dagger. get asks the stored provider for a RequestManger and
 * passes it to the TicketImpl constructor, so every call produces a new TicketImpl.
 */
package com.mirefen.ufield.data.repository;

import com.mirefen.ufield.data.manger.RequestManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketImpl_Factory implements Factory<TicketImpl> {
  private final Provider<RequestManger> mangerProvider;

  public TicketImpl_Factory(Provider<RequestManger> mangerProvider) {
    this.mangerProvider = mangerProvider;
  }

  @Override
  public TicketImpl get() {
    return newInstance(mangerProvider.get());
  }

  /**
   * This stores the provider only; the RequestManger is fetched later, inside get.
   */
  public static TicketImpl_Factory create(Provider<RequestManger> mangerProvider) {
    return new TicketImpl_Factory(mangerProvider);
  }

  public static TicketImpl newInstance(RequestManger manger) {
    return new TicketImpl(manger);
  }
}
