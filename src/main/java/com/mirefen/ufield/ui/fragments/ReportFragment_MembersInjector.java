/*
 * Injects a ReportFragment's fields when Dagger asks. Three providers kept from construction are
 * each read once per injectMembers call. The preference manager and Gson pass through the base
 * fragment injector, and the AvgResponse value is stored in the fragment's avgResponse field.
 */
package com.mirefen.ufield.ui.fragments;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseFragment_MembersInjector;
import com.mirefen.ufield.data.model.AvgResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Source of the AvgResponse object. It is fetched only during injectMembers, so the fragment
   * gets whatever instance the graph gives at that moment.
   */
  private final Provider<AvgResponse> avgResponseProvider;

  public ReportFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<AvgResponse> avgResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.avgResponseProvider = avgResponseProvider;
  }

  public static MembersInjector<ReportFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<AvgResponse> avgResponseProvider) {
    return new ReportFragment_MembersInjector(sharedPreferencesProvider, gsonProvider, avgResponseProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectAvgResponse(instance, avgResponseProvider.get());
  }

  /**
   * A plain field write with no checks, so a null argument is stored as it is.
   */
  public static void injectAvgResponse(ReportFragment instance, AvgResponse avgResponse) {
    instance.avgResponse = avgResponse;
  }
}
