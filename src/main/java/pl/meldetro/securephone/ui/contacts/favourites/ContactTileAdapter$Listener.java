package pl.meldetro.securephone.ui.contacts.favourites;

/**
 * Told which contact tile was tapped, as the contact's lookup URI.
 */
public interface ContactTileAdapter$Listener {

    void onContactClicked(String uri);
}
