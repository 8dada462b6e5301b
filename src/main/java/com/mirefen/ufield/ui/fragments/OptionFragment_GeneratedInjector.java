package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of an OptionFragment.
 */
public interface OptionFragment_GeneratedInjector {
  void injectOptionFragment(OptionFragment optionFragment);
}
