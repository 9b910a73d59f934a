package pl.meldetro.securephone.ui.contacts.common;

import android.content.Context;
import android.widget.ImageView;

import pl.meldetro.securephone.contacts.ContactPictureLoader;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;

/**
 * Shows a contact's picture through the ContactPictureLoader: the photo when the contact has one,
 * else a tile with the first letter of the name.
 */
public class LetterContactImage {

    private static LetterContactImage instance;

    private final ContactPictureLoader loader;

    private LetterContactImage(Context context) {
        loader = ContactPictureLoader.getInstance(context);
    }

    public static synchronized LetterContactImage getInstance(Context context) {
        if (instance == null) {
            instance = new LetterContactImage(context);
        }
        return instance;
    }

    public void setContactImage(Context context, ImageView imageView, ContactWrapper contact) {
        loader.loadPicture(contact.name, contact.photoUri != null ? contact.photoUri.toString() : null, imageView, 0);
    }
}
