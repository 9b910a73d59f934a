/*
 * Builds its two children in code: a center-cropped image filling the frame and a white caption at
 * the bottom. bindContact shows the contact's photo URI directly, or lets LetterContactImage fill
 * the image when there is none.
 */
package pl.meldetro.securephone.ui.contacts.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.meldetro.securephone.remote.contacts.ContactWrapper;

/**
 * The large tile at the top of a contact's details: the contact's picture with the name over its
 * lower edge.
 */
public class ContactTileHeaderView extends FrameLayout {

    private final ImageView photo;
    private final TextView name;

    public ContactTileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        name = new TextView(context);
        name.setTextColor(Color.WHITE);
        // 0x99000000 is black with alpha 0x99, about 60% opaque, so the photo shows through behind
        // the name.
        name.setBackgroundColor(0x99000000);
        // setTextSize(float) is in sp, while the padding values are raw pixels.
        name.setTextSize(22);
        name.setPadding(24, 12, 24, 12);
        // Added after the photo, so it draws on top of it.
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void bindContact(FragmentActivity activity, ContactWrapper contact) {
        name.setText(contact.name);
        if (contact.photoUri != null) {
            photo.setImageURI(contact.photoUri);
        } else {
            LetterContactImage.getInstance(activity).setContactImage(activity, photo, contact);
        }
    }
}
