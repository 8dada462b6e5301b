package com.mirefen.ufield.ui.dialogs;

/**
 * Entry point that fills the injectable fields of a CancelNoteDialog.
 */
public interface CancelNoteDialog_GeneratedInjector {
  void injectCancelNoteDialog(CancelNoteDialog cancelNoteDialog);
}
