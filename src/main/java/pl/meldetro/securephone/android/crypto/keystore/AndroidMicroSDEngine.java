/*
 * Implements the transport hooks of AbstractSmartCardEngine for an applet on a microSD secure
 * element, reached through the Open Mobile API. sendCommand turns each Command into bytes,
 * transmits them over a Channel and wraps the reply in a Response. The channel comes from the
 * caller's ObjectHolder or from openSession2; a channel from openSession2 is closed after that one
 * command. openSession2 gets readers from SmartcardClientWrapper and tries them in turn, opening
 * the logical channel on a separate thread with a time limit. Static helpers store whether the
 * card monitor is on, attach or detach the notification listener and restart the configuration
 * provider.
 */
package pl.meldetro.securephone.android.crypto.keystore;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.mobilesecuritycard.openmobileapi.Channel;
import com.mobilesecuritycard.openmobileapi.Reader;
import com.mobilesecuritycard.openmobileapi.Session;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import lib.org.bouncycastle.util.h;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.sdcardmonitor.SDCardMonitor;
import pl.meldetro.securephone.sdcardmonitor.SecureElementNotificationListener;
import pl.meldetro.smimelib.apdu.Command;
import pl.meldetro.smimelib.apdu.CommandFactory;
import pl.meldetro.smimelib.apdu.Response;
import pl.meldetro.smimelib.crypto.smartcard.AbstractSmartCardEngine;
import pl.meldetro.smimelib.crypto.smartcard.ObjectHolder;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.CryptoExceptionFactory;
import pl.meldetro.smimelib.crypto.exception.MissingSmartCardException;
import pl.meldetro.smimelib.crypto.exception.SmartCardEngineException;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.MicroSDSlotProtectionParameters;
import pl.meldetro.smimelib.crypto.keystore.SmartCardSlot;

public class AndroidMicroSDEngine extends AbstractSmartCardEngine {
    /**
     * Used to resolve the display name, and passed to every slot this engine creates.
     */
    private Application application;

    private final static int nameResId = R.string.me_microsd_name;

    /**
     * Created by the first getInstance call; the Application passed to any later call is not used.
     */
    private static AndroidMicroSDEngine instance;

    /**
     * Sessions opened minus sessions closed, used only as the S<n> prefix in log lines.
     * openSession2 raises it and closeSession lowers it, even for a null holder.
     */
    private int sessionCount = 0;

    private Object lock = new Object();

    private AndroidMicroSDEngine(Application application) {
        this.application = application;
    }

    public static AndroidMicroSDEngine getInstance(Application application) {
        if (instance == null) {
            instance = new AndroidMicroSDEngine(application);
        }

        return instance;
    }

    /**
     * Synchronized on the engine, so calls to this method run one at a time and never interleave
     * APDUs on a channel.
     */
    @Override
    protected synchronized Response sendCommand(Command command, ObjectHolder holder) throws CryptoEngineException {
        // A holder that already carries a channel is reused and left open for the caller.
        // Otherwise a channel is opened just for this command and closed in the finally block.
        boolean reusingSession = holder != null && holder.getValue() != null;

        ObjectHolder session = reusingSession ? holder : openSession2();

        try {
            if (MLog.recordFlag) {
                MLog.verbose(MLog.tagFor(this), "sending APDU: " + h.a(command.toBytes()));
            }

            // Channel.transmit sends the command APDU and returns the card's full reply, status
            // words included, which Response then parses.
            byte[] rawResponse = ((Channel) session.getValue()).transmit(command.toBytes());

            Response response = new Response(rawResponse);

            if (MLog.recordFlag) {
                MLog.info(MLog.tagFor(this), "responseAPDU: " + h.a(response.toBytes()));
            }

            return response;
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.info(MLog.tagFor(this), "Exception sending APDUs", e);
            }

            // for these commands reopen the session and ask the card for the
            // status of the last command
            if (command.getKind() == 1 || command.getKind() == 3) {
                // The failed channel is closed before a fresh one is opened. For a reused holder
                // the new channel is written back so the caller keeps a working one; for a
                // temporary session the finally block closes the new channel.
                closeSession(session);
                session = openSession2();

                if (reusingSession) {
                    holder.setValue(session.getValue());
                }

                // If the status cannot be read, control falls through to the
                // SmartCardEngineException below, with the original exception as cause.
                Response statusResponse = getLastCommandStatus(session);

                if (statusResponse != null) {
                    return statusResponse;
                }
            }

            throw new SmartCardEngineException("Error communicating with the smart card", e);
        } finally {
            if (!reusingSession) {
                closeSession(session);
            }
        }
    }

    /**
     * Sends the init command on the given channel; if it answers 90 00, its first two data bytes
     * become the status words of the previous command. For example, data 6A 82 yields an empty
     * Response with SW1 6A and SW2 82. Any other status, fewer than two data bytes (the index
     * error is caught) or a transmit failure gives null.
     */
    private Response getLastCommandStatus(ObjectHolder holder) {
        Response response;

        Command command = CommandFactory.getInstance().createInitCommand();

        try {
            if (MLog.recordFlag) {
                MLog.verbose(MLog.tagFor(this), "sending APDU: " + h.a(command.toBytes()));
            }

            byte[] rawResponse = ((Channel) holder.getValue()).transmit(command.toBytes());

            response = new Response(rawResponse);

            if (MLog.recordFlag) {
                MLog.verbose(MLog.tagFor(this), "responseAPDU: " + h.a(response.toBytes()));
            }

            if (response.matchesStatus((byte) 0x90, (byte) 0x00)) {
                response = new Response(new byte[0], response.getData()[0], response.getData()[1]);
            } else {
                response = null;
            }

            return response;
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.info(MLog.tagFor(this), "Exception getting last command status sending APDUs", e);
            }

            return null;
        }
    }

    /**
     * Returns the first channel any reader opens to the applet. Returns null when there are no
     * readers, when every reader fails or when the service cannot be reached; openSession2 turns
     * null into MissingSmartCardException.
     */
    private Channel openChannel() throws SmartCardEngineException {
        if (MLog.infoFlag) {
            MLog.info(MLog.tagFor(this), "S" + sessionCount + ": Getting available smartcard readers");
        }

        try {

            // getService binds to the service on first use and throws if it is not ready, which
            // the outer catch turns into null.
            Reader readers[] = SmartcardClientWrapper.getService().getReaders();

            if (readers == null)
                return null;

            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), "Looking for the ME-PKI applet in one of " + readers.length + " smart card readers");
            }

            for (int i = 0; i < readers.length; i++) {
                Session session = null;
                FutureTask<Channel> task = null;
                try {
                    session = readers[i].openSession();

                    task = new FutureTask<Channel>(new OpenLogicalChannelCallable(this,
                            session));

                    // The open runs on its own thread so a reader that never answers costs at most
                    // three seconds. On timeout task.get throws TimeoutException; the catch then
                    // cancels the task with interruption and closes that reader's session.
                    Thread thread = new Thread(task);
                    thread.start();

                    // don't wait forever on a reader that blocks while opening
                    // the channel, reject this card
                    Channel channel = task.get(3L, TimeUnit.SECONDS);

                    if (channel != null) {
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this), String.format("Found ME-PKI applet in reader \"%s\"", readers[i]));
                        }

                        // The reader session is left open because the returned channel belongs to
                        // it.
                        return channel;
                    }

                    // no channel was opened, stop the opening thread
                    thread.interrupt();
                    closeReaderSession(session);
                } catch (Exception e) {
                    if (MLog.errorFlag) {
                        MLog.error(MLog.tagFor(this), String.format("Cannot connect to ME-PKI applet in reader \"%s\"", readers[i]), e);
                    }

                    if (task != null) {
                        task.cancel(true);
                    }

                    closeReaderSession(session);
                }
            }

            return null;

        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.info(MLog.tagFor(this), "Failed to list available smartcard readers", e);
            }

            return null;
        }
    }

    /**
     * Accepts null, and only logs close errors so the loop can go on to the next reader.
     */
    private void closeReaderSession(Session session) {
        if (session == null) {
            return;
        }

        try {
            session.close();
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.info(MLog.tagFor(this), "Failed to close reader session", e);
            }
        }
    }

    /**
     * Wraps a new channel in an ObjectHolder, either for one sendCommand or for callers that keep
     * a session across commands. The count rises before the open, so log lines for this attempt
     * carry its number.
     */
    @Override
    protected ObjectHolder openSession2() throws CryptoEngineException {
        if (sessionCount == 0 && MLog.infoFlag) {
            MLog.info(MLog.tagFor(this), "S0: creating new SmartcardClient");
        }

        sessionCount++;

        if (MLog.infoFlag) {
            MLog.info(MLog.tagFor(this), "S" + sessionCount + ": Opening session");
        }

        Channel channel = openChannel();

        if (channel != null) {
            return new ObjectHolder(channel);
        } else {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Cannot open connection to card");
            }

            throw new MissingSmartCardException("Cannot open connection to smart card");
        }
    }

    @Override
    protected void closeSession(ObjectHolder holder) {
        if (holder == null || holder.getValue() == null) {
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), "S" + sessionCount + ": Closing null session");
            }
        } else {
            Channel channel = (Channel) holder.getValue();

            try {
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this), "S" + sessionCount + ": Closing session");
                }

                channel.close();
            } catch (Exception e) {
                if (MLog.verboseFlag) {
                    MLog.info(MLog.tagFor(this), "S" + sessionCount + ": Failed to close session", e);
                }
            }
        }

        sessionCount--;
    }

    @Override
    public String getName() {
        return "AndroidMicroSDEngine";
    }

    @Override
    public String getDisplayName() {
        // Resolved from the string resource on every call, so it follows the device's current
        // locale.
        return application.getApplicationContext().getString(nameResId);
    }

    @Override
    protected SmartCardSlot createSlot(String name, byte slotIndex) {
        // Each slot keeps this engine, which AndroidMicroSDSlot then casts to SlotInfo to read its
        // alias.
        return new AndroidMicroSDSlot(name, this, slotIndex, application);
    }

    @Override
    public void setAlias(CertKeySlot slot, String alias) throws CryptoEngineException {
        // The holder is null, so the alias is written over a one-off session.
        Command command = CommandFactory.getInstance().createStringCommand(((SmartCardSlot) slot).getSlotIndex(), alias);
        Response response = sendCommand(command, null);
        // The cached slot table is cleared before the status check, so it is dropped even when the
        // card rejects the alias.
        cachedSlotTable = null;

        // Any status other than 90 00 becomes the exception that CryptoExceptionFactory maps from
        // SW1 and SW2.
        if (!response.matchesStatus((byte) 0x90, (byte) 0x00)) {
            throw CryptoExceptionFactory.fromCode(response.getSw1(),
                    response.getSw2(), false);
        }
    }

    @Override
    public void personalizeSlot(CertKeySlot slot, String alias, SlotPersonalizationParameters parameters) throws CryptoEngineException {
        // The protection parameters must be the microSD kind, otherwise the cast throws
        // ClassCastException. PUK and PIN then go to setSlotPassword from the parent class.
        MicroSDSlotProtectionParameters protectionParamaters = (MicroSDSlotProtectionParameters) parameters.getProtectionParamaters();

        setSlotPassword(slot, alias, protectionParamaters.getPUK(), protectionParamaters.getPIN());
    }

    @Override
    public KeySlot createNewSlot() {
        // This engine does not create slots; any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isStorageReady() {
        return false;
    }

    /**
     * True while a card answers in one of the device's readers.
     */
    public static boolean isMicroSdAvailable() {
        // The configuration provider's context must be the Application itself, since it is cast
        // before the shared engine is fetched.
        return getInstance((Application) AndroidConfigurationProvider.getInstance().getContext()).isCardPresent();
    }

    //monitor

    public static boolean isMonitorEnabled() {
        // The flag is kept in the private preferences file secure_element under the key monitor,
        // and reads as false if it was never written.
        SharedPreferences preferences = AndroidConfigurationProvider
                .getInstance().getContext()
                .getSharedPreferences("secure_element", Context.MODE_PRIVATE);

        return preferences.getBoolean("monitor", false);
    }

    public static void setMonitorEnabled(boolean enabled) {
        SharedPreferences preferences = AndroidConfigurationProvider
                .getInstance().getContext()
                .getSharedPreferences("secure_element", Context.MODE_PRIVATE);

        // commit writes synchronously, so the new value is stored before the listener changes and
        // the restart.
        preferences.edit().putBoolean("monitor", enabled).commit();


        if (enabled) {
            SDCardMonitor.addListener(SecureElementNotificationListener.getInstance());
        } else {
            SDCardMonitor.removeListener(SecureElementNotificationListener.getInstance());
        }

        AndroidConfigurationProvider.getInstance().restart();

        // onMonitorDisconnected is sent only when the monitor is turned off, and only after the
        // restart.
        if (!enabled) {
            SecureElementNotificationListener.getInstance().onMonitorDisconnected();
        }
    }
}
