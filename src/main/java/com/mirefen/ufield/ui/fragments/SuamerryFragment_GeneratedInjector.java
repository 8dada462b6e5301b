package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of a SuamerryFragment.
 */
public interface SuamerryFragment_GeneratedInjector {
  void injectSuamerryFragment(SuamerryFragment suamerryFragment);
}
