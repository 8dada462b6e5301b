package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of a SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
