/*
 * Builds a LoginResponse by running the no-argument constructor in newInstance, then setting
 * responseData from the LoginData provider through LoginResponse_MembersInjector's static setter.
 * Only get() performs that second step; newInstance by itself does not set the field.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResponse_Factory implements Factory<LoginResponse> {
  private final Provider<LoginData> responseDataProvider;

  public LoginResponse_Factory(Provider<LoginData> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  @Override
  public LoginResponse get() {
    LoginResponse instance = newInstance();
    LoginResponse_MembersInjector.injectResponseData(instance, responseDataProvider.get());
    return instance;
  }

  public static LoginResponse_Factory create(Provider<LoginData> responseDataProvider) {
    return new LoginResponse_Factory(responseDataProvider);
  }

  public static LoginResponse newInstance() {
    return new LoginResponse();
  }
}
