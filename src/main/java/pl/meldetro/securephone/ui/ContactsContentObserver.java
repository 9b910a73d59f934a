package pl.meldetro.securephone.ui;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.ContactsContract;

public class ContactsContentObserver extends ContentObserver {

    private Handler handler;

    public ContactsContentObserver(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        handler.sendEmptyMessage(0);
    }

    /**
     * Notify that contacts have been changed.
     * @param context context used to reach the content resolver; ignored when null
     */
    public static final void notifyContactsChanged(Context context) {
        if (context != null) {
            context.getContentResolver().notifyChange(ContactsContract.Data.CONTENT_URI, null);
        }
    }

}
