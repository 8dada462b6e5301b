/*
 * Fills a BaseDialogFragment's MyPrefrenceManager and Gson fields after the fragment exists,
 * reading each value from a Provider stored at construction. injectMembers fetches a fresh value
 * from each provider per call and routes it through the static setters, preferences first, then
 * Gson.
 */
package com.mirefen.ufield.base;

import com.google.gson.Gson;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public BaseDialogFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new BaseDialogFragment_MembersInjector(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Each call triggers one get() per provider; if a provider is unscoped, every dialog fragment
   * receives its own objects.
   */
  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct field write with no checks, so a null argument simply leaves the field null; the field
   * must be reachable from this package.
   */
  public static void injectSharedPreferences(BaseDialogFragment instance,
      MyPrefrenceManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(BaseDialogFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
