/*
 * Builds RequestManger objects that need an ApiServices: get() fetches one from the held provider
 * and passes it to newInstance, which calls the constructor. A new RequestManger comes out of
 * every get(); keeping a single one is left to whatever wraps this factory.
 */
package com.mirefen.ufield.data.manger;

import com.mirefen.ufield.data.remote.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestManger_Factory implements Factory<RequestManger> {
  private final Provider<ApiServices> apiServicesProvider;

  public RequestManger_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public RequestManger get() {
    return newInstance(apiServicesProvider.get());
  }

  public static RequestManger_Factory create(Provider<ApiServices> apiServicesProvider) {
    return new RequestManger_Factory(apiServicesProvider);
  }

  public static RequestManger newInstance(ApiServices apiServices) {
    return new RequestManger(apiServices);
  }
}
