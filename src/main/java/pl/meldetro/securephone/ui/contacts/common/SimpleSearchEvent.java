package pl.meldetro.securephone.ui.contacts.common;

/**
 * Posted (sticky) on the EventBus when the user asks to search the contacts list.
 */
public class SimpleSearchEvent {
}
