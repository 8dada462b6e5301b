/*
 * Sets the responseData field of an existing TicketResponse from a TicketObj provider, one get()
 * per injectMembers call. injectResponseData is static and shared with TicketResponse_Factory,
 * which calls it right after construction, so both paths assign the field identically.
 */
package com.mirefen.ufield.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketResponse_MembersInjector implements MembersInjector<TicketResponse> {
  private final Provider<TicketObj> responseDataProvider;

  public TicketResponse_MembersInjector(Provider<TicketObj> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  public static MembersInjector<TicketResponse> create(Provider<TicketObj> responseDataProvider) {
    return new TicketResponse_MembersInjector(responseDataProvider);
  }

  @Override
  public void injectMembers(TicketResponse instance) {
    injectResponseData(instance, responseDataProvider.get());
  }

  public static void injectResponseData(TicketResponse instance, TicketObj responseData) {
    instance.responseData = responseData;
  }
}
