package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of a ReportFragment.
 */
public interface ReportFragment_GeneratedInjector {
  void injectReportFragment(ReportFragment reportFragment);
}
