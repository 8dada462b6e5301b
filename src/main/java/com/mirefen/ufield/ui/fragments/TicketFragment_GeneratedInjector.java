package com.mirefen.ufield.ui.fragments;

/**
 * Entry point that fills the injectable fields of a TicketFragment.
 */
public interface TicketFragment_GeneratedInjector {
  void injectTicketFragment(TicketFragment ticketFragment);
}
