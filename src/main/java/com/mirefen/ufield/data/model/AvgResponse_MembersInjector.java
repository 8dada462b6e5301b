/*
 * Sets the responseData field of an existing AvgResponse from an AvgData provider, calling get()
 * once per injectMembers. The static injectResponseData is the same setter AvgResponse_Factory
 * uses right after construction, so both paths write the field identically.
 */
package com.mirefen.ufield.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvgResponse_MembersInjector implements MembersInjector<AvgResponse> {
  private final Provider<AvgData> responseDataProvider;

  public AvgResponse_MembersInjector(Provider<AvgData> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  public static MembersInjector<AvgResponse> create(Provider<AvgData> responseDataProvider) {
    return new AvgResponse_MembersInjector(responseDataProvider);
  }

  @Override
  public void injectMembers(AvgResponse instance) {
    injectResponseData(instance, responseDataProvider.get());
  }

  public static void injectResponseData(AvgResponse instance, AvgData responseData) {
    instance.responseData = responseData;
  }
}
