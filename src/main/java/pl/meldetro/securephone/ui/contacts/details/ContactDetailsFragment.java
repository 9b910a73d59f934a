/*
 * Shows one secure contact's details: a list of certificate (mail) rows and phone (SMS) rows from
 * ContactDetailsAdapter, topped by a tall tile header in portrait or beside a separate photo view
 * in landscape. The contact is found from the account id in the hosting activity's intent extras,
 * then reloaded and rebound by updateView on resume, on contacts-data changes delivered through a
 * Handler, and after edits. Action bar items star or delete the whole contact. Long-press menus on
 * rows choose a primary certificate or phone number, show certificate details, or remove a
 * certificate from the crypto config. Per-application statuses are rebuilt whenever the license
 * controller reports a change, and the adapter is then notified.
 */
package pl.meldetro.securephone.ui.contacts.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.CertificateDetailsActivity;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.android.util.FingerprintUtils;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.securephone.ui.contacts.common.ContactTileHeaderView;
import pl.meldetro.securephone.ui.contacts.common.LetterContactImage;
import pl.meldetro.securephone.ui.contacts.details.row.AbstractContactDetailsListElement;
import pl.meldetro.securephone.ui.contacts.details.row.ContactDetailMailElement;
import pl.meldetro.securephone.ui.contacts.details.row.ContactDetailSmsElement;
import pl.meldetro.securephone.ui.contacts.details.row.ContactDetailsListElementType;
import pl.meldetro.securephone.ui.contacts.details.row.IContactDetailsListElement;
import pl.meldetro.smimelib.SmimeLib;

/**
 * List positions include the header row in portrait, so the click and context-menu handlers
 * subtract headerCount before asking the adapter for an element.
 */
public class ContactDetailsFragment extends SherlockFragment implements AdapterView.OnItemClickListener,
        LicenseController$OnLicenseChangeListener {

    /**
     * Resolved from accountId in loadContact; it keeps its default of zero when no account id was
     * passed.
     */
    private long contactId;

    /**
     * Read once from the activity's intent extras in onCreate; while it is null, loadContact
     * leaves contactId and contact untouched.
     */
    private String accountId;

    /**
     * Replaced on every loadContact call. onCreateOptionsMenu, onOptionsItemSelected and
     * setStarred dereference it directly, so they require that a contact was found.
     */
    private ContactWrapper contact;

    private ListView listView;

    private ImageView photoView;

    private MenuItem deleteMenuItem;

    private MenuItem starMenuItem;

    /**
     * Created only once in onActivityCreated and kept while the instance is retained; updateView
     * calls setContact on it, so it must exist before the first update.
     */
    ContactDetailsAdapter adapter;

    /**
     * Number of header rows above the adapter's data: 1 in portrait, where the tile is added as a
     * list header, and 0 in landscape. For example, tapping list position 3 in portrait reads
     * adapter element 2.
     */
    private int headerCount = 1;

    private ContactTileHeaderView headerView;

    public ContentObserver contentObserver;

    /**
     * Passed to the adapter when it is created; refreshAppStatuses rewrites the entries of this
     * same map rather than replacing it.
     */
    private final Map<ApplicationType, AppStatus> appStatuses = new HashMap<ApplicationType, AppStatus>();

    /**
     * Every message, whatever its content, reruns updateView; this handler is given to the
     * contacts observer in onAttach.
     */
    private Handler h=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            updateView();
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.conatct_details_fragment, container, false);

        listView = (ListView) view.findViewById(R.id.contact_details_list);

        // Portrait embeds the contact tile in the list as a non-selectable header; landscape uses
        // the photo view from the layout. onCreateView runs again after rotation, so these fields
        // follow the current orientation even though the instance is retained.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            headerCount = 1;
            headerView = (ContactTileHeaderView) inflater.inflate(R.layout.contact_tile_list_view_item, null);
            // 200 dp converted to pixels for the current screen density, e.g. 400 px at a density
            // of 2.0.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources()
                    .getDisplayMetrics());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    height);
            headerView.setLayoutParams(layoutParams);
            listView.addHeaderView(headerView, null, false);
        } else {
            headerCount = 0;
            photoView = (ImageView) view.findViewById(R.id.contact_photo);
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered with notifyForDescendants set to true, so changes under any URI below the
        // contacts data table are reported; it is unregistered in onDetach.
        contentObserver = new ContactsContentObserver(h);
        getActivity().getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI,true,contentObserver);
    }

    @Override
    public void onDetach() {
        getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps fields such as adapter, accountId and appStatuses across configuration changes
        // instead of rebuilding them.
        setRetainInstance(true);
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null && extras.containsKey("accout_id")) {
            accountId = extras.getString("accout_id");
        }
        // Loads the contact early so that onCreateOptionsMenu can read its starred state.
        loadContact();
    }

    private void loadContact() {
        if (accountId != null) {
            // The account id is first mapped to a contact id, and that id is then used to fetch
            // the full contact.
            contactId = SecureContactsProviderHelper.getContactIdForAccount(getActivity(), accountId);
            contact = SecureContactsProviderHelper.getContact(getActivity(), contactId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is needed for the action bar and for the lookups in loadContact.
        if (getActivity() != null) {
            updateView();
        }
    }

    final void updateView() {
        // Reloading first makes changes written by menu actions or reported by the observer
        // visible before anything is rebound.
        loadContact();
        if (contact != null) {

            getSherlockActivity().getSupportActionBar().setTitle(contact.name);
            getSherlockActivity().getSupportActionBar().setHomeButtonEnabled(true);
            getSherlockActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            adapter.setContact(contact);
            // Orientation is checked again because headerView exists only in portrait and
            // photoView only in landscape.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // bindContact needs the activity, so binding is skipped while the fragment is not
                // attached.
                if (isAdded())
                    headerView.bindContact(getActivity(), contact);
            } else {
                // set contact image
                Uri uri = contact.photoUri;
                // Without a stored photo URI, a letter image is drawn for the contact instead.
                if (uri != null) {
                    photoView.setImageURI(uri);
                } else {
                    LetterContactImage.getInstance(getActivity()).setContactImage(getActivity(), photoView, contact);
                }
            }

        }

    }

    @Override
    public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Ids 1205 and 1204 are the values matched in onOptionsItemSelected.
        deleteMenuItem = menu.add(0, 1205, 0, R.string.contact_menu_delete);
        deleteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        TypedValue trashIcon = new TypedValue();
        // The icon comes from a theme attribute, so its drawable follows the active theme.
        getActivity().getTheme().resolveAttribute(R.attr.contact_ic_delete_holo_dark, trashIcon, true);
        deleteMenuItem.setIcon(trashIcon.resourceId);

        starMenuItem = menu.add(0, 1204, 0, R.string.contact_menu_add_to_star);
        starMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        updateStarIcon(contact.isStarred());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case 1204: {
                // Writes the negated starred flag for every certificate, then sets the icon from
                // the reloaded contact. If the contact has no certificates, nothing is written or
                // reloaded and the icon keeps its state.
                setStarred(!contact.isStarred());
                updateStarIcon(contact.isStarred());
                ContactsContentObserver.notifyContactsChanged(getActivity());
                break;
            }
            case 1205: {
                // Deletion happens only after the user confirms in this dialog.
                Dialog dialog = createDeleteDialog(contact);
                dialog.show();
                break;
            }
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private Dialog createDeleteDialog(final ContactWrapper contact) {
        return DialogBuilder.newBuilder(getActivity()).setTitleResource(R.string.contact_details_delete_snackbar_confirm_title)
				.setMessageResource(R.string.contact_details_delete_snackbar_confirm_message)
				.setPositiveButtonResource(R.string.dialog_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes the contact's certificates and raw contacts, then closes the
						// screen because the contact no longer exists.
						removeContacts(contact);
						dialog.dismiss();
						getActivity().finish();
					}
				}).setNegativeButtonResource(R.string.dialog_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setCancelable(true).create();
	}
	
	/**
	 * Confirms removal of one certificate; unlike deleting the contact, the screen stays open
	 * afterwards.
	 */
	private Dialog createRemoveCertificateDialog(final SecureContact certificate) {
		return DialogBuilder.newBuilder(getActivity()).setTitleText(getString(R.string.contact_details_dialog_remove_certificate))
						.setMessageText(getString(R.string.contact_details_dialog_remove_certificate_message))
						.setPositiveButtonResource(R.string.dialog_yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								removeCertificate(certificate);
								dialog.dismiss();
							}
						}).setNegativeButtonResource(R.string.dialog_no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setCancelable(true).create();
	}

    private void setStarred(boolean starred) {
        // The starred flag is stored per certificate fingerprint, so each certificate of the
        // contact is updated.
        for (SecureContact certificate : contact.mContactCertificates) {
            SPContactsManager.updateStarred(certificate.getFingerprint(), starred);
            loadContact();
        }
    }

    private void setPrimaryCertificate(SecureContact pc) {
        // Clears the favorite flag on every certificate of the contact before setting it on pc, so
        // pc ends up as the only favorite among them.
        for (SecureContact certificate : contact.mContactCertificates) {
            SPContactsManager.updateFavorite(certificate.getFingerprint(), false);
        }
        SPContactsManager.updateFavorite(pc.getFingerprint(), true);
        loadContact();
    }

    private void setPrimaryPhoneNumber(PhoneNumber pc) {
        // Stored through the provider helper; nothing is reloaded here, so the caller runs
        // updateView afterwards.
        SecureContactsProviderHelper.setPrimaryPhoneNumber(getActivity(), contact.contactId, pc);
    }

    void updateStarIcon(boolean star) {
        if (star) {
            starMenuItem.setIcon(R.drawable.ic_star);
        } else {
            starMenuItem.setIcon(R.drawable.ic_star_off);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Fills the status map before the adapter is built, so the adapter receives entries for
        // all three application types.
        refreshAppStatuses();

        // A retained instance keeps its adapter, so a new one is created only the first time.
        if (adapter == null) {
            adapter = new ContactDetailsAdapter(getActivity(), appStatuses);
        }

        listView.setVisibility(View.VISIBLE);
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        // Long-pressing a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(listView);

        listView.setVisibility(View.VISIBLE);
        // Registered here and removed in onDestroyView, so license callbacks only arrive while the
        // view exists.
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
        super.onDestroyView();
    }

    private void refreshAppStatuses() {
        appStatuses.put(ApplicationType.SECURE_MAIL, getAppStatus(ApplicationType.SECURE_MAIL));
        appStatuses.put(ApplicationType.SECURE_VOICE, getAppStatus(ApplicationType.SECURE_VOICE));
        appStatuses.put(ApplicationType.SECURE_SMS, getAppStatus(ApplicationType.SECURE_SMS));
    }

    /**
     * Decision chain: an unpublished type gets COMING_SOON; a published type whose package is not
     * installed gets DOWNLOAD; otherwise the license decides.
     */
    private AppStatus getAppStatus(ApplicationType applicationType) {
        AppStatus status;
        if (!applicationType.isPublished()) {
            status = AppStatus.COMING_SOON;
        } else if (!isPackageInstalled(applicationType.getPackageName())) {
            status = AppStatus.DOWNLOAD;
        } else {
            try {
                LicenseInfo licenseInfo = SmimeLib.getLicenseController().getLicenseInfo(applicationType);

                // Valid and active gives TRIAL, valid but not active gives VALID, and invalid
                // gives ACTIVATE.
                status = licenseInfo.isValid() ? (licenseInfo.isActive() ? AppStatus.TRIAL : AppStatus.VALID)
                        : AppStatus.ACTIVATE;
            } catch (Exception e) {
                MLog.logErrorWithThrowable("FragmentContacts", e.getMessage(), e);
                // Any failure while reading the license falls back to ACTIVATE after logging.
                status = AppStatus.ACTIVATE;
            }
        }
        return status;
    }

    private boolean isPackageInstalled(String packageName) {
        boolean packageInstalled;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is what reports it as not installed.
            AndroidConfigurationProvider.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            packageInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            packageInstalled = false;
        }
        return packageInstalled;
    }

    @Override
    public void onLicenseChanged() {
        // The status map is refreshed on whichever thread reports the change, while the adapter
        // notification is posted to the UI thread because views may only be touched there.
        refreshAppStatuses();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting headerCount converts the list position into an adapter index; in portrait
        // the header itself is non-selectable, so it does not reach this method.
        IContactDetailsListElement element = adapter.getElement(position - headerCount);
        // Element types are int codes compared against enum ordinals. Mail and SMS rows handle
        // their own click, and a simple text row opens the system contact.
        if (element.getType() == ContactDetailsListElementType.CONTACT_DETAILS_ROW_MAIL.ordinal()
                || element.getType() == ContactDetailsListElementType.CONTACT_DETAILS_ROW_SMS.ordinal()) {
            ((AbstractContactDetailsListElement) element).handleClick();
        } else if (element.getType() == ContactDetailsListElementType.SIMPLE_TEXT.ordinal()) {
            // open the contact in the system contacts app
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Appends contactId to the contacts content URI, e.g. id 42 gives the contacts URI
            // followed by "/42".
            intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId)));
            startActivity(intent);
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Same header offset as in onItemClick, so menu positions map to the same adapter
        // elements.
        int headerPosition = info.position - headerCount;
        IContactDetailsListElement element = adapter.getElement(headerPosition);
        if (element.getType() == ContactDetailsListElementType.CONTACT_DETAILS_ROW_MAIL.ordinal()) {
            // Ids 22, 23 and 24 are matched in onContextItemSelected; SMS rows offer only id 22.
            menu.add(Menu.NONE, 22, Menu.NONE,
                    R.string.contacts_set_primary_cetificate_menu);
            menu.add(Menu.NONE, 23, Menu.NONE,
                    R.string.contacts_show_certificate_details_menu);
	        menu.add(Menu.NONE, 24, Menu.NONE,
                    R.string.contacts_remove_certificate_menu);
        } else if (element.getType() == ContactDetailsListElementType.CONTACT_DETAILS_ROW_SMS.ordinal()) {
            menu.add(Menu.NONE, 22, Menu.NONE, R.string.contacts_set_primary_cetificate_menu);
        }
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int headerPosition = info.position - headerCount;
        IContactDetailsListElement element = adapter.getElement(headerPosition);
        if (element.getType() == ContactDetailsListElementType.CONTACT_DETAILS_ROW_MAIL.ordinal()) {
            ContactDetailMailElement ele = (ContactDetailMailElement) element;
            // Each choice acts on the certificate held by the long-pressed mail row.
            switch (item.getItemId()) {
                case 22: {
                    setPrimaryCertificate(ele.getCertificate());
                    updateView();
                }
                break;
                case 23: {
                    try {
                        // The certificate's DER bytes are looked up by email address and
                        // fingerprint and passed to the details activity. If the lookup throws,
                        // the stack trace is printed and no screen opens.
                        byte[] der = FingerprintUtils.getCertificateBytes(ele.getCertificate().getEmailAddress(), ele.getCertificate()
                                .getFingerprint());
                        CertificateDetailsActivity.start2(getActivity(), der);
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
                }
				break;
				case 24:
					// Removal runs only after the user confirms in this dialog.
					Dialog crcd = createRemoveCertificateDialog(ele.getCertificate());
					crcd.show();
			}
        } else if (element.getType() == ContactDetailsListElementType.CONTACT_DETAILS_ROW_SMS.ordinal()) {
            ContactDetailSmsElement ele = (ContactDetailSmsElement) element;
            // SMS rows offer only one menu item, so any selection on them sets the primary phone
            // number.
            setPrimaryPhoneNumber(ele.getPhoneNumber());
            updateView();
        }
        // The superclass result is returned even after an item has been handled here.
        return super.onContextItemSelected(item);
    }

    private void removeContacts(ContactWrapper contact2) {
        // For each certificate, the certificate is first removed from the crypto config, then its
        // raw contact is deleted using the ids that certificate carries.
        for (SecureContact certificate : contact2.mContactCertificates) {
            removeCertificate(certificate);
            long contactId = certificate.getContactId();
            long rawContactId = certificate.getRawContactId();
            SecureContactsProviderHelper.deleteRawContact(getActivity(), rawContactId, contactId);
        }
    }
    
	final void removeCertificate(SecureContact certificate) {
		try {
			// DER bytes are looked up from the email address and fingerprint, wrapped in type b,
			// and removed from the crypto config; if the lookup fails, only the stack trace is
			// printed and the config is left unchanged.
			byte[] der = FingerprintUtils.getCertificateBytes(
					certificate.getEmailAddress(),
					certificate.getFingerprint());
			b ch = new b(der);
			SmimeLib.getCryptoConfig().removeCertificate(ch);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
