/*
 * Sets the responseData field of an existing TechnisionStatusResponse from a TechnisionStatusObj
 * provider, calling get() once per injectMembers. The static injectResponseData is also used by
 * TechnisionStatusResponse_Factory right after construction, so field injection and factory
 * creation write the field through one place.
 */
package com.mirefen.ufield.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnisionStatusResponse_MembersInjector implements MembersInjector<TechnisionStatusResponse> {
  private final Provider<TechnisionStatusObj> responseDataProvider;

  public TechnisionStatusResponse_MembersInjector(
      Provider<TechnisionStatusObj> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  public static MembersInjector<TechnisionStatusResponse> create(
      Provider<TechnisionStatusObj> responseDataProvider) {
    return new TechnisionStatusResponse_MembersInjector(responseDataProvider);
  }

  @Override
  public void injectMembers(TechnisionStatusResponse instance) {
    injectResponseData(instance, responseDataProvider.get());
  }

  public static void injectResponseData(TechnisionStatusResponse instance,
      TechnisionStatusObj responseData) {
    instance.responseData = responseData;
  }
}
