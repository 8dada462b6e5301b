/*
 * Fills the two injectable fields of an already-built BaseActivity, a MyPrefrenceManager and a
 * Gson, each taken from its own Provider held since construction. injectMembers asks each provider
 * for a value on every call and hands it to the matching static setter, preferences first, then
 * Gson.
 */
package com.mirefen.ufield.base;

import com.google.gson.Gson;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public BaseActivity_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Calls get() on both providers for each activity, so whether activities share one instance
   * depends on the providers, not on this class.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static so a caller holding a ready value can set the field without an injector; it writes the
   * field directly, so the field must be visible from this package.
   */
  public static void injectSharedPreferences(BaseActivity instance,
      MyPrefrenceManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(BaseActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
