/*
 * Sets the responseData field of an existing UploadImageResponse from an ImageData provider,
 * calling get() once per injectMembers. The static injectResponseData is the same setter
 * UploadImageResponse_Factory calls after construction, so both creation paths fill the field the
 * same way.
 */
package com.mirefen.ufield.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImageResponse_MembersInjector implements MembersInjector<UploadImageResponse> {
  private final Provider<ImageData> responseDataProvider;

  public UploadImageResponse_MembersInjector(Provider<ImageData> responseDataProvider) {
    this.responseDataProvider = responseDataProvider;
  }

  public static MembersInjector<UploadImageResponse> create(
      Provider<ImageData> responseDataProvider) {
    return new UploadImageResponse_MembersInjector(responseDataProvider);
  }

  @Override
  public void injectMembers(UploadImageResponse instance) {
    injectResponseData(instance, responseDataProvider.get());
  }

  public static void injectResponseData(UploadImageResponse instance, ImageData responseData) {
    instance.responseData = responseData;
  }
}
