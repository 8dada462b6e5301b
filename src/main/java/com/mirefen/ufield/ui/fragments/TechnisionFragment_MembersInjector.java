/*
 * Injects a TechnisionFragment through Dagger. Three providers are held from construction, and
 * injectMembers pulls one value from each and writes it into the fragment. The preference manager
 * and Gson go through the base fragment injector, and an UploadImageResponse goes into the
 * fragment's imageResponse field.
 */
package com.mirefen.ufield.ui.fragments;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseFragment_MembersInjector;
import com.mirefen.ufield.data.model.UploadImageResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnisionFragment_MembersInjector implements MembersInjector<TechnisionFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Named imageResponseProvider, but it supplies UploadImageResponse. The create parameter and the
   * injectImageResponse method follow the field name, not the type.
   */
  private final Provider<UploadImageResponse> imageResponseProvider;

  public TechnisionFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<UploadImageResponse> imageResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.imageResponseProvider = imageResponseProvider;
  }

  public static MembersInjector<TechnisionFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UploadImageResponse> imageResponseProvider) {
    return new TechnisionFragment_MembersInjector(sharedPreferencesProvider, gsonProvider, imageResponseProvider);
  }

  @Override
  public void injectMembers(TechnisionFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectImageResponse(instance, imageResponseProvider.get());
  }

  /**
   * Writes the value as given, null included, with no other side effects.
   */
  public static void injectImageResponse(TechnisionFragment instance,
      UploadImageResponse imageResponse) {
    instance.imageResponse = imageResponse;
  }
}
