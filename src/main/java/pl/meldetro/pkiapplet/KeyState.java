package pl.meldetro.pkiapplet;

/**
 * The state a Token reports; the same bean as SlotState, under the name the tokens use.
 */
public class KeyState extends SlotState {
}
