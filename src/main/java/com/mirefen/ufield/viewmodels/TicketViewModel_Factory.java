/*
 * Produces TicketViewModel objects for Dagger; create() wraps a TicketImpl provider, and each
 * get() resolves it and constructs a new view model through newInstance.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.TicketImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  private final Provider<TicketImpl> ticketImplProvider;

  public TicketViewModel_Factory(Provider<TicketImpl> ticketImplProvider) {
    this.ticketImplProvider = ticketImplProvider;
  }

  @Override
  public TicketViewModel get() {
    return newInstance(ticketImplProvider.get());
  }

  public static TicketViewModel_Factory create(Provider<TicketImpl> ticketImplProvider) {
    return new TicketViewModel_Factory(ticketImplProvider);
  }

  /**
   * Static path for building a TicketViewModel from a TicketImpl without going through a provider.
   */
  public static TicketViewModel newInstance(TicketImpl ticketImpl) {
    return new TicketViewModel(ticketImpl);
  }
}
