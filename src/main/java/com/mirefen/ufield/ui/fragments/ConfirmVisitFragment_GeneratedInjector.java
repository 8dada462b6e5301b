package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of a ConfirmVisitFragment.
 */
public interface ConfirmVisitFragment_GeneratedInjector {
  void injectConfirmVisitFragment(ConfirmVisitFragment confirmVisitFragment);
}
