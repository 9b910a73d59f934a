package pl.meldetro.securephone.ui.contacts.favourites;

/**
     * Listener for the fragment changes.
     */
public interface FavouriteContactsFragment$Listener {
}
