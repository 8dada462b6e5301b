package com.mirefen.ufield.ui.activites;

public interface UserLoginActivity_GeneratedInjector {
  /**
   * The implementing component fills all injected fields of the given UserLoginActivity.
   */
  void injectUserLoginActivity(UserLoginActivity userLoginActivity);
}
