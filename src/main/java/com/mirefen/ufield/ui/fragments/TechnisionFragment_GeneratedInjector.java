package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of a TechnisionFragment.
 */
public interface TechnisionFragment_GeneratedInjector {
  void injectTechnisionFragment(TechnisionFragment technisionFragment);
}
