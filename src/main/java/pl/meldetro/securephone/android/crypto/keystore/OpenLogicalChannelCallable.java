/*
 * Opens a logical channel to the applet identified by SmimeLib.headerBytes on one reader session.
 * It is a Callable so that AndroidMicroSDEngine.openChannel can run it on its own thread and give
 * up after three seconds. Failures reach the caller as the task's exception.
 */
package pl.meldetro.securephone.android.crypto.keystore;

import com.mobilesecuritycard.openmobileapi.Channel;
import com.mobilesecuritycard.openmobileapi.Session;

import java.util.concurrent.Callable;

import pl.meldetro.smimelib.SmimeLib;

final class OpenLogicalChannelCallable implements Callable<Channel> {

    final AndroidMicroSDEngine engine;

    private Session session;

    public OpenLogicalChannelCallable(AndroidMicroSDEngine engine,
            Session session) {
        this.engine = engine;
        this.session = session;
    }

    public Channel openChannel() throws Exception {
        return session.openLogicalChannel(SmimeLib.headerBytes);
    }

    @Override
    public Channel call() throws Exception {
        return openChannel();
    }

}
