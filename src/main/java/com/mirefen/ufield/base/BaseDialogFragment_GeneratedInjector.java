package com.mirefen.ufield.base;

/**
 * Implemented by the component to fill the injectable fields of a BaseDialogFragment.
 */
public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
