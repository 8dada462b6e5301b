package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of an ImagePage.
 */
public interface ImagePage_GeneratedInjector {
  void injectImagePage(ImagePage imagePage);
}
