/*
 * Sets the responseData field of an existing LoginResponse from a LoginData provider, one get()
 * per injectMembers call. injectResponseData is static and is also called by LoginResponse_Factory
 * after construction, so both paths assign the field the same way.
 */
package com.mirefen.ufield.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginResponse_MembersInjector implements MembersInjector<LoginResponse> {
  private final Provider<LoginData> responseDataProvider;

  public LoginResponse_MembersInjector(Provider<LoginData> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  public static MembersInjector<LoginResponse> create(Provider<LoginData> responseDataProvider) {
    return new LoginResponse_MembersInjector(responseDataProvider);
  }

  @Override
  public void injectMembers(LoginResponse instance) {
    injectResponseData(instance, responseDataProvider.get());
  }

  public static void injectResponseData(LoginResponse instance, LoginData responseData) {
    instance.responseData = responseData;
  }
}
