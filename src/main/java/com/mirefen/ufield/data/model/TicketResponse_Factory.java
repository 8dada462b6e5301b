/*
 * Builds a TicketResponse by running the no-argument constructor in newInstance, then setting
 * responseData from the TicketObj provider via TicketResponse_MembersInjector's static setter.
 * Only get() does the second step, so newInstance alone does not set the field.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketResponse_Factory implements Factory<TicketResponse> {
  private final Provider<TicketObj> responseDataProvider;

  public TicketResponse_Factory(Provider<TicketObj> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  @Override
  public TicketResponse get() {
    TicketResponse instance = newInstance();
    TicketResponse_MembersInjector.injectResponseData(instance, responseDataProvider.get());
    return instance;
  }

  public static TicketResponse_Factory create(Provider<TicketObj> responseDataProvider) {
    return new TicketResponse_Factory(responseDataProvider);
  }

  public static TicketResponse newInstance() {
    return new TicketResponse();
  }
}
