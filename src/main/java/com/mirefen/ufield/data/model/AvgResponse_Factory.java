/*
 * Builds an AvgResponse in two steps: newInstance runs the no-argument constructor, then get()
 * sets responseData from the AvgData provider through AvgResponse_MembersInjector's static setter.
 * Calling newInstance alone does not set that field, so callers needing the data must go through
 * get().
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvgResponse_Factory implements Factory<AvgResponse> {
  private final Provider<AvgData> responseDataProvider;

  public AvgResponse_Factory(Provider<AvgData> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  @Override
  public AvgResponse get() {
    AvgResponse instance = newInstance();
    AvgResponse_MembersInjector.injectResponseData(instance, responseDataProvider.get());
    return instance;
  }

  public static AvgResponse_Factory create(Provider<AvgData> responseDataProvider) {
    return new AvgResponse_Factory(responseDataProvider);
  }

  public static AvgResponse newInstance() {
    return new AvgResponse();
  }
}
