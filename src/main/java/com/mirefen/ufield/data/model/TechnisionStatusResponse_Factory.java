/*
 * Builds a TechnisionStatusResponse in two steps: newInstance calls the no-argument constructor,
 * then get() sets responseData from the TechnisionStatusObj provider using
 * TechnisionStatusResponse_MembersInjector's static setter. A new response and one provider call
 * happen on every get(); newInstance alone does not set the field.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechnisionStatusResponse_Factory implements Factory<TechnisionStatusResponse> {
  private final Provider<TechnisionStatusObj> responseDataProvider;

  public TechnisionStatusResponse_Factory(Provider<TechnisionStatusObj> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  @Override
  public TechnisionStatusResponse get() {
    TechnisionStatusResponse instance = newInstance();
    TechnisionStatusResponse_MembersInjector.injectResponseData(instance, responseDataProvider.get());
    return instance;
  }

  public static TechnisionStatusResponse_Factory create(
      Provider<TechnisionStatusObj> responseDataProvider) {
    return new TechnisionStatusResponse_Factory(responseDataProvider);
  }

  public static TechnisionStatusResponse newInstance() {
    return new TechnisionStatusResponse();
  }
}
