/*
 * setUp starts the contacts fixture and an enrollment server, and points the HTTP client at that
 * server through a system property. It also records every push the server makes and collects the
 * exceptions that end threads. tearDown undoes the handler, the server and the property. Tests
 * hand server pushes to the app through push, then read the notification and the drawer.
 * awaitLicenceGuard waits for a request thread to die while its parameters are built, then checks
 * how many requests reached the server. The licensed tests call Activated.activate first.
 */
package pl.meldetro.securephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gcm.GCMBaseIntentService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bouncycastle.util.encoders.Base64;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import example.enrollment.EnrollmentServer;
import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.contacts.sync.ContactsFixture;
import pl.meldetro.securephone.gcm.utils.ContactExchanger;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper$RefusedInvitations;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper$SentInvitations;
import pl.meldetro.securephone.lic.Activated;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.ISecurePhoneService$Stub;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.securephone.remote.service.SecurePhoneService;
import pl.meldetro.securephone.ui.AddNewContactActivity;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListAdapter;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListView;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * Invitations to exchange certificates. An invitation pushed to the app is notified and
 * listed in the drawer; the answers to this user's invitations arrive the same way. Each request
 * the app sends to the enrollment server is signed with the application certificate that only an
 * activated licence brings; the licence server refuses activation, so sending, accepting and
 * refusing stop before the server, and the licensed path begins behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest {

    private static final String BOB = "bob@example.org";
    private static final String ALICE = "alice@example.org";
    private static final String CAROL = "carol@example.org";

    private Application app;
    private KeySlot bob;
    private EnrollmentServer server;
    /**
     * Every payload the server pushes, in order. It is a copy-on-write list, so the test can read
     * it while the server's callback appends.
     */
    private final List<String> pushes = new CopyOnWriteArrayList<String>();
    /**
     * Throwables that ended any thread, filled by the default handler set in setUp.
     */
    private final List<Throwable> threadEnds = new CopyOnWriteArrayList<Throwable>();
    /**
     * The handler in place before setUp, put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() throws Exception {
        app = ContactsFixture.start();
        server = EnrollmentServer.start();
        server.onPush((address, payload) -> pushes.add(payload));
        // Sends the app's HTTP requests to this server; the property is cleared in tearDown.
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Request threads that die, such as at the licence guard, end up in threadEnds, where
        // awaitLicenceGuard looks for them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> threadEnds.add(e));
        // bob is this device's own identity, so invitations addressed to BOB are kept.
        bob = ContactsFixture.ownIdentity("Bob", BOB);
    }

    @After
    public void tearDown() {
        // Restored first, so threads that end after this test are no longer collected here.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    /** Another user's device asks the server for a certificate: the server pushes the invitation. */
    private String invitationFrom(String requestor, String email) throws Exception {
        Hashtable<String, String> form = new Hashtable<String, String>();
        form.put("email", email);
        form.put("requestorEmail", requestor);
        form.put("requestorPhone", "+48600100200");
        // Taken before posting, so get(before) returns this request's push even when earlier
        // pushes are still in the list.
        int before = pushes.size();
        SmimeLib.getOptions().postHashtable("enrollment-service.example",
                "/CertEnrollmentService2/cert/requestUserCertificate", form, true, 8443);
        // the server pushes once it has answered
        ContactsFixture.await(() -> pushes.size() > before);
        return pushes.get(before);
    }

    /** A push message as the push stand-in hands it to the app's service. */
    private void push(String payload) {
        // A new service instance per push; onMessage gets the application and an intent carrying
        // the payload under the extra named data.
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
        service.onMessage(app, new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("data", payload));
        // Runs the work onMessage posted to the main thread before the test checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The drawer's invitations list, once it has loaded the given number of rows. */
    private static ListAdapter drawerList(MainActivity main, int rows) throws Exception {
        PinnedHeaderListView list = (PinnedHeaderListView) main.getSupportFragmentManager()
                .findFragmentById(R.id.invitationsFragment).getView().findViewById(R.id.list);
        // The list fills in the background; this waits until the adapter exists and holds exactly
        // rows entries.
        ContactsFixture.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list.getAdapter();
    }

    /** The request thread ended where the application certificate is read, and nothing more was asked. */
    private void awaitLicenceGuard(int requests) throws Exception {
        // Matches a NullPointerException with buildRequestParams anywhere on its stack; other
        // thread ends are ignored.
        ContactsFixture.await(() -> threadEnds.stream().anyMatch(e -> e instanceof NullPointerException
                && Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("buildRequestParams"))));
        // No application certificate is held, which is why the request stops.
        assertNull(SmimeLib.getProfile().getCertificate());
        // The count of requests that reached the server, such as the invitations posted by
        // invitationFrom.
        assertEquals(requests, server.getRequests().size());
    }

    private static String text(ListAdapter adapter, int position, int id) {
        // Builds the row view fresh with no parent and reads the TextView with the given id.
        return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void aPushedInvitationIsNotifiedAndListedInTheDrawerThatTheNotificationOpens() throws Exception {
        // BOB is the address of this device's own identity, so this invitation is kept.
        push(invitationFrom(ALICE, BOB));
        // an invitation to an address this device holds no certificate for is dropped
        push(invitationFrom(ALICE, CAROL));

        // Only the first invitation is pending.
        assertEquals(1, PendingInvitationsHelper.getPendingInvitations().size());
        // 12345 is the id the invitation notification is posted under.
        Notification notification = shadowOf(notifications()).getNotification(12345);
        assertEquals(app.getString(R.string.contact_exchange_notification_invitation_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_btn_accept_all), notification.actions[0].title.toString());
        assertEquals(app.getString(R.string.notification_btn_cancel_all), notification.actions[1].title.toString());

        // Opening MainActivity with the notification's content intent shows the drawer and removes
        // the notification.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        // Two seconds of main-looper time let the drawer finish opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.menuDrawer.isMenuVisible());
        assertNull(shadowOf(notifications()).getNotification(12345));

        // The pending invitation's row shows the requestor's address.
        assertEquals(ALICE, text(drawerList(main, 1), 0, R.id.contact_email));
    }

    @Test
    public void acceptingAllFromTheNotificationAnswersOnlyWithTheLicence() throws Exception {
        push(invitationFrom(ALICE, BOB));
        Notification notification = shadowOf(notifications()).getNotification(12345);

        // Opening MainActivity with the accept action's saved intent removes the notification and
        // the pending invitation at once.
        Robolectric.buildActivity(MainActivity.class, shadowOf(notification.actions[0].actionIntent).getSavedIntent()).setup();
        assertNull(shadowOf(notifications()).getNotification(12345));
        assertFalse(PendingInvitationsHelper.hasPendingInvitation(ALICE));

        // One request reached the server, the invitation itself; the acceptance did not.
        awaitLicenceGuard(1);
        // The user request stays unanswered on the server.
        assertNull(server.getUserRequests().get(0).getAccepted());
    }

    @Test
    public void cancellingFromTheNotificationAnswersOnlyWithTheLicence() throws Exception {
        push(invitationFrom(ALICE, BOB));
        // a second requestor's invitation replaces the notification; its cancel refuses that one
        push(invitationFrom(CAROL, BOB));
        Notification notification = shadowOf(notifications()).getNotification(12345);

        // Sends the cancel-all pending intent, as a tap on the action would.
        notification.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications()).getNotification(12345));
        // Two requests reached the server, one per invitation; the refusal stopped at the guard.
        awaitLicenceGuard(2);
        // Only the latest requestor's invitation, CAROL's, is removed.
        ContactsFixture.await(() -> PendingInvitationsHelper.getPendingInvitations().size() == 1);
        assertFalse(PendingInvitationsHelper.hasPendingInvitation(CAROL));
        assertTrue(PendingInvitationsHelper.hasPendingInvitation(ALICE));
        // Request 1, CAROL's, stays unanswered on the server.
        assertNull(server.getUserRequests().get(1).getAccepted());
    }

    @Test
    public void sendingAnInvitationFromTheDrawerStopsBeforeTheServerWithoutTheLicence() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's invite button opens AddNewContactActivity.
        main.findViewById(R.id.invitations_invite_button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNewContactActivity.class.getName(), started.getComponent().getClassName());

        AddNewContactActivity invite = Robolectric.buildActivity(AddNewContactActivity.class, started).setup().get();
        ((TextView) invite.findViewById(R.id.email_input)).setText(ALICE);
        invite.findViewById(R.id.invitations_invite_button).performClick();

        // No request reached the server at all.
        awaitLicenceGuard(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is recorded as sent, and no toast is shown.
        assertTrue(PendingInvitationsHelper$SentInvitations.getSentInvitations().isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    private static IRemoteContactsInvitationsManager siblingInvitations() throws Exception {
        // Creates and binds SecurePhoneService in the test's own process and turns its binder into
        // the service interface, as a sibling app would.
        return ISecurePhoneService$Stub.asInterface(Robolectric.buildService(SecurePhoneService.class).create().get()
                .onBind(new Intent(SecurePhoneService.class.getName()))).getContactsInvitationsManager();
    }

    @Test
    public void aSiblingAppsInvitationStopsBeforeTheServerWithoutTheLicence() throws Exception {
        IRemoteContactsInvitationsManager invitations = siblingInvitations();
        try {
            // The call itself throws the NullPointerException that comes from the missing
            // certificate.
            invitations.sendInvitation(ALICE, BOB, new ExceptionInfo());
            fail();
        } catch (NullPointerException e) {
            assertNull(SmimeLib.getProfile().getCertificate());
        }
        assertTrue(server.getRequests().isEmpty());
        assertTrue(PendingInvitationsHelper$SentInvitations.getSentInvitations().isEmpty());
    }

    @Test
    public void withTheLicenceAnInvitationThatDoesNotReachTheServerIsReportedAndNotRecorded() throws Exception {
        // From here on the application certificate is present, so requests are built and sent.
        Activated.activate();
        // With the server stopped, every send fails.
        server.stop();
        AddNewContactActivity invite = Robolectric.buildActivity(AddNewContactActivity.class).setup().get();
        ((TextView) invite.findViewById(R.id.email_input)).setText(ALICE);
        invite.findViewById(R.id.invitations_invite_button).performClick();
        // The failure toast names the invited address.
        ContactsFixture.await(() -> app.getString(R.string.contacts_add_invite_failure_dialog_message, ALICE)
                .equals(ShadowToast.getTextOfLatestToast()));

        // a sibling app's invitation gets the failure back
        ExceptionInfo result = new ExceptionInfo();
        // The failure is written into result rather than thrown.
        siblingInvitations().sendInvitation(ALICE, BOB, result);
        try {
            // rethrowIfFailed turns the recorded failure into a SecurePhoneException.
            result.rethrowIfFailed();
            fail();
        } catch (SecurePhoneException e) {
            assertTrue(PendingInvitationsHelper$SentInvitations.getSentInvitations().isEmpty());
        }
    }

    @Test
    public void aRefusalOfThisUsersInvitationIsRecordedNotifiedAndListed() throws Exception {
        // Records an earlier invitation to ALICE, the address the refusal will name.
        PendingInvitationsHelper$SentInvitations.putSentInvitation(ALICE, ALICE);
        // A refusal push in JSON, with type, invited address, requestor and an empty token.
        push("{\"type\":\"userCertRequestDenialNotification\",\"email\":\"" + ALICE + "\",\"requestorEmail\":\"" + BOB
                + "\",\"requestToken\":\"\"}");

        // The refusal moves ALICE from the sent list to the refused list.
        assertTrue(PendingInvitationsHelper$SentInvitations.getSentInvitations().isEmpty());
        assertEquals(ALICE, PendingInvitationsHelper$RefusedInvitations.getRefusedInvitations().get(0));
        // Answers to this user's invitations use notification id 7878.
        Notification notification = shadowOf(notifications()).getNotification(7878);
        assertEquals(app.getString(R.string.contacts_invitation_rejection_info),
                notification.extras.getString(Notification.EXTRA_TEXT));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer lists the refusal as its one row, under the refused header.
        ListAdapter list = drawerList(main, 1);
        assertEquals(ALICE, text(list, 0, R.id.contact_email));
        assertEquals(app.getString(R.string.secure_invitations_refused), ((TextView) ((PinnedHeaderListAdapter) list)
                .getHeaderView(0, null, null).findViewById(R.id.list_header_title)).getText().toString());
    }

    @Test
    public void anAcceptanceOfThisUsersInvitationIsNotifiedAndMakesAContactButTheDownloadNeedsTheLicence() throws Exception {
        PendingInvitationsHelper$SentInvitations.putSentInvitation(ALICE, ALICE);
        // An approval push carrying the contact's phone and a request token.
        push("{\"type\":\"userCertRequestApprovalNotification\",\"email\":\"" + ALICE + "\",\"requestorEmail\":\"" + BOB
                + "\",\"phone\":\"+48600100200\",\"requestToken\":\"token\"}");

        assertTrue(PendingInvitationsHelper$SentInvitations.getSentInvitations().isEmpty());
        assertEquals(app.getString(R.string.contacts_invitation_confirmation_info),
                shadowOf(notifications()).getNotification(7878).extras.getString(Notification.EXTRA_TEXT));
        // One raw contact for ALICE is made from the push alone.
        assertEquals(1, SecureContactsProviderHelper.getRawContactIds(app, ALICE).size());
        // The certificate download stops at the guard, and no request reaches the server.
        awaitLicenceGuard(0);
    }

    @Test
    public void withTheLicenceAnInvitationGoesOutUnderTheExchangesAddressAndItsAcceptanceBringsTheContact() throws Exception {
        // Licensed from the start, so every request here is sent.
        Activated.activate();
        // two own identities; the user chooses as primary the one that is not the best certificate
        KeySlot robert = ContactsFixture.ownIdentity("Robert", "robert@example.org");
        // Tells the certificate manager that the store changed and runs the services that were
        // started, so the best certificate is chosen from both identities.
        CertificateManagerActivity.notifyStoreChanged();
        ContactsFixture.runStartedServices();
        // The best certificate's address, which outgoing invitations use as requestor.
        String us = ContactExchanger.getBestCertificate().getEmail();
        // primary is whichever identity is not behind the best certificate.
        KeySlot primary = us.equals(BOB) ? robert : bob;
        SecureIdentityHelper.markPrimaryIdentity(app, primary);
        assertEquals(primary.getEmail(), SecureIdentityHelper.getPrimaryIdentityKey(app).getEmail());
        // The two addresses must differ, or the check on the requestor address below would not
        // tell them apart.
        assertFalse(us.equals(primary.getEmail()));

        AddNewContactActivity invite = Robolectric.buildActivity(AddNewContactActivity.class).setup().get();
        // Each invitation waits for its success toast before the next one is sent.
        for (String address : Arrays.asList(ALICE, CAROL)) {
            ((TextView) invite.findViewById(R.id.email_input)).setText(address);
            invite.findViewById(R.id.invitations_invite_button).performClick();
            ContactsFixture.await(() -> app.getString(R.string.contacts_add_invite_toast, address)
                    .equals(ShadowToast.getTextOfLatestToast()));
        }
        // Both invitations are recorded as sent, in order.
        assertEquals(Arrays.asList(ALICE, CAROL), PendingInvitationsHelper$SentInvitations.getSentInvitations());
        // Every request names the best certificate's address as requestor, not the primary
        // identity's.
        for (EnrollmentServer.UserRequest request : server.getUserRequests()) {
            assertEquals(us, request.requestorEmail);
        }

        // Alice's device: her certificate is in the directory, and she accepts
        b alice = ContactsFixture.certificate("Alice", ALICE);
        Hashtable<String, String> form = new Hashtable<String, String>();
        form.put("email", ALICE);
        // The certificate is uploaded Base64-encoded.
        form.put("certificate", Base64.toBase64String(alice.l()));
        SmimeLib.getOptions().postHashtable("enrollment.example", "/CertEnrollmentService2/cert/submit", form, true, 8443);
        form.clear();
        form.put("email", us);
        form.put("requestorEmail", ALICE);
        form.put("accepted", "true");
        SmimeLib.getOptions().postHashtable("enrollment-service.example",
                "/CertEnrollmentService2/cert/acceptUserCertificateRequest", form, true, 8443);
        // Waits for the server's approval push, then hands the first one to the app.
        ContactsFixture.await(() -> pushes.stream().anyMatch(p -> p.contains("userCertRequestApprovalNotification")));
        push(pushes.stream().filter(p -> p.contains("userCertRequestApprovalNotification")).findFirst().get());

        // the store announces the certificate after it holds it: the contact comes once that is delivered
        ContactsFixture.await(() -> {
            // Each round runs the services started since the last one, so the store update and the
            // contact sync can go on.
            ContactsFixture.runStartedServices();
            return SmimeLib.getCryptoConfig().getMatches(new CertificateSelector(alice)).size() == 1
                    && SecureContactsProviderHelper.getSecureContactIds(app, ALICE).size() == 1;
        });
        assertEquals(1, SecureContactsProviderHelper.getSecureContactIds(app, ALICE).size());
        // Only the accepted invitation leaves the sent list; CAROL's stays.
        assertEquals(Arrays.asList(CAROL), PendingInvitationsHelper$SentInvitations.getSentInvitations());
    }
}
