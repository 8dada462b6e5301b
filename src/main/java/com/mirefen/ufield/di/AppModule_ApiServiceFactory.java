package com.mirefen.ufield.di;

import com.mirefen.ufield.data.remote.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApiServiceFactory implements Factory<ApiServices> {
  private final Provider<String> urlProvider;

  public AppModule_ApiServiceFactory(Provider<String> urlProvider) {
    this.urlProvider = urlProvider;
  }

  @Override
  public ApiServices get() {
    return apiService(urlProvider.get());
  }

  public static AppModule_ApiServiceFactory create(Provider<String> urlProvider) {
    return new AppModule_ApiServiceFactory(urlProvider);
  }

  public static ApiServices apiService(String url) {
    // checkNotNullFromProvides throws if AppModule returns null, so consumers never get a null
    // ApiServices; the URL is fetched on every get().
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.apiService(url));
  }
}
