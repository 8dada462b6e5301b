/*
 * Fills a BaseFragment's MyPrefrenceManager and Gson fields once the fragment is constructed,
 * using two Providers kept from construction. injectMembers pulls one value from each provider per
 * call and passes it to the static setters, preferences first, then Gson.
 */
package com.mirefen.ufield.base;

import com.google.gson.Gson;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public BaseFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new BaseFragment_MembersInjector(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Both providers are queried on every injection, so sharing across fragments depends only on how
   * those providers are scoped.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static and field-writing, usable without an injector instance; the target field must be
   * visible from this package.
   */
  public static void injectSharedPreferences(BaseFragment instance,
      MyPrefrenceManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(BaseFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
