/*
 * Builds an UploadImageResponse in two steps: newInstance calls the no-argument constructor, then
 * get() sets responseData from the ImageData provider through
 * UploadImageResponse_MembersInjector's static setter. Each get() makes a new response and asks
 * the provider once; newInstance by itself does not set the field.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadImageResponse_Factory implements Factory<UploadImageResponse> {
  private final Provider<ImageData> responseDataProvider;

  public UploadImageResponse_Factory(Provider<ImageData> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  @Override
  public UploadImageResponse get() {
    UploadImageResponse instance = newInstance();
    UploadImageResponse_MembersInjector.injectResponseData(instance, responseDataProvider.get());
    return instance;
  }

  public static UploadImageResponse_Factory create(Provider<ImageData> responseDataProvider) {
    return new UploadImageResponse_Factory(responseDataProvider);
  }

  public static UploadImageResponse newInstance() {
    return new UploadImageResponse();
  }
}
