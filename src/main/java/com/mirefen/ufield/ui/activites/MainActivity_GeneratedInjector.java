package com.mirefen.ufield.ui.activites;

public interface MainActivity_GeneratedInjector {
  /**
   * The implementing component fills all injected fields of the given MainActivity.
   */
  void injectMainActivity(MainActivity mainActivity);
}
