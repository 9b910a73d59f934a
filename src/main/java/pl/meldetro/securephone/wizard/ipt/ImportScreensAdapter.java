/*
 * Pager adapter for the import wizard, driven by an ordered list of screen types that fixes both
 * the page count and the screen shown on each page. The constructors seed that list from the
 * import type, and updateScreens later rebuilds it as the file-picker page followed by the segment
 * for the chosen type. getItem builds a real screen only for the current page, through
 * ScreenFactory and the shared ImportWizardParameters, so each screen reads the values earlier
 * pages stored there at the moment it is created.
 */
package pl.meldetro.securephone.wizard.ipt;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.meldetro.securephone.wizard.CustomViewPager;
import pl.meldetro.securephone.wizard.ipt.screens.certificate.CertificateVerificationScreen;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.CredentialsFilePicker;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12ConfirmationScreen;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12ImportScreen;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12PasswordPrompter;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12VerificationScreen;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen;

public class ImportScreensAdapter extends FragmentStatePagerAdapter
{

	/**
	 * Only IMPORT_STANDALONE_CERT changes the initial list; in updateScreens,
	 * IMPORT_STANDALONE_CERT, IMPORT_STANDALONE_PKCS12 and NONE leave just the file-picker page.
	 */
	public enum ImportType
	{
		IMPORT_PKCS12,
		IMPORT_CERTIFICATE,
		IMPORT_3PARTY_CERTIFICATE,
		IMPORT_STANDALONE_CERT,
		IMPORT_STANDALONE_PKCS12,
		IMPORT_ALL_IN_ONE,
		NONE;
	}

	/**
	 * These public segments are appended after the file-picker page by updateScreens.
	 */
	public static final ScreenType[] FILE_ONLY_SCREENS = { ScreenType.CHOOSE_FILE };
	public static final ScreenType[] ALL_IN_ONE_SCREENS = { ScreenType.CHOOSE_FILE, ScreenType.CHOOSE_FILE };
	public static final ScreenType[] PKCS12_SCREENS = { ScreenType.PASSWORD_PROMPT, ScreenType.PKCS12_VERIFICATION,
			ScreenType.SLOT_INITALIZATION, ScreenType.PKCS12_CONFIRMATION, ScreenType.PKCS12_IMPORTING };
	public static final ScreenType[] CERTIFICATE_SCREENS = { ScreenType.THIRD_PERSON_CERTIFICATE_VERIFICATION };

	private static final ScreenType[] STANDALONE_CERT_SCREENS = 
					{ ScreenType.CHOOSE_FILE, ScreenType.THIRD_PERSON_CERTIFICATE_VERIFICATION };

	/**
	 * Initial list for every type except IMPORT_STANDALONE_CERT: file picker followed by the full
	 * PKCS12 sequence.
	 */
	private static final ScreenType[] DEFAULT_SCREENS = { ScreenType.CHOOSE_FILE, ScreenType.PASSWORD_PROMPT,
			ScreenType.PKCS12_VERIFICATION, ScreenType.SLOT_INITALIZATION, ScreenType.PKCS12_CONFIRMATION,
			ScreenType.PKCS12_IMPORTING };

	/**
	 * Replaced with a new list instead of being edited in place; getScreens hands out the live
	 * list.
	 */
	private List<ScreenType> screens;
	private ViewPager viewPager;
	private ImportType importType;
	private ImportWizardParameters parameters;

	public List<ScreenType> getScreens()
	{
		return screens;
	}

	public ImportScreensAdapter(CustomViewPager viewPager, FragmentManager fm,
								ImportWizardParameters params)
	{
		super(fm);
		this.viewPager = viewPager;
		this.parameters = params;
		// This constructor takes the import type from the credentials type model instead of from
		// an argument.
		importType = params.getCredentialsTypeModel().getImportType();
		initScreens(importType);
	}

	public ImportScreensAdapter(CustomViewPager viewPager, FragmentManager fm, ImportWizardParameters params, ImportType importType)
	{
		super(fm);
		this.viewPager = viewPager;
		this.parameters = params;
		this.importType = importType;
		initScreens(this.importType);
	}

	private void initScreens(ImportType type)
	{
		screens = new ArrayList<ScreenType>();
		if (type == ImportType.IMPORT_STANDALONE_CERT)
		{
			screens.addAll(Arrays.asList(STANDALONE_CERT_SCREENS));
		}
		else
		{
			screens.addAll(Arrays.asList(DEFAULT_SCREENS));
		}
	}

	/**
	 * Example: IMPORT_PKCS12 gives CHOOSE_FILE plus five PKCS12 pages, six in all, and
	 * IMPORT_CERTIFICATE gives two; IMPORT_ALL_IN_ONE gives three CHOOSE_FILE pages in a row.
	 */
	public void updateScreens(ImportType type)
	{
		screens = new ArrayList<ScreenType>();
		screens.addAll(Arrays.asList(FILE_ONLY_SCREENS));
		switch (type)
		{
		case IMPORT_ALL_IN_ONE:
			screens.addAll(Arrays.asList(ALL_IN_ONE_SCREENS));
			break;
		case IMPORT_CERTIFICATE:
			screens.addAll(Arrays.asList(CERTIFICATE_SCREENS));
			break;
		case IMPORT_PKCS12:
			screens.addAll(Arrays.asList(PKCS12_SCREENS));
			break;
		case IMPORT_3PARTY_CERTIFICATE:
			screens.addAll(Arrays.asList(CERTIFICATE_SCREENS));
			break;
		default:
			break;
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int i)
	{
		// only the current page gets a real screen, the others get an empty placeholder
		return viewPager.getCurrentItem() == i ? ScreenFactory.createScreen(screens.get(i), parameters)
				: new Fragment();
	}

	@Override
	public int getCount()
	{
		// i in getItem must stay below this size, or screens.get throws.
		return screens.size();
	}

	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes the pager drop and re-fetch every page on notifyDataSetChanged,
		// which swaps placeholders for real screens and applies a rebuilt list.
		return POSITION_NONE;
	}

	static class ScreenFactory
	{

		private ScreenFactory()
		{

		}

		/**
		 * The password and verification screens receive the selected file, root path and password
		 * copied out of the parameters at this moment, so earlier pages must have filled those
		 * models first.
		 */
		public static Fragment createScreen(ScreenType type, ImportWizardParameters params)
		{
			Fragment screen = null;
			switch (type)
			{
			case CHOOSE_FILE:
				screen = CredentialsFilePicker.newInstance(params);
				break;
			case PASSWORD_PROMPT:
				screen = Pkcs12PasswordPrompter.newInstance(params.getCredentialsFileModel()
						.getSelectedFile(), params.getCredentialsFileModel().getAbsoluteRootPath());
				break;
			case THIRD_PERSON_CERTIFICATE_VERIFICATION:
				screen = CertificateVerificationScreen.newInstance(params);
				break;
			case PKCS12_VERIFICATION:
				screen = Pkcs12VerificationScreen.newInstance(params.getCredentialsFileModel()
						.getSelectedFile(), params.getCredentialsFileModel().getAbsoluteRootPath(),
						params.getPkcs12PasswordModel().getPassword());
				break;
			case SLOT_INITALIZATION:
				screen = SlotInitializationScreen.createForImport(params);
				break;
			case PKCS12_CONFIRMATION:
				screen = Pkcs12ConfirmationScreen.newInstance(params);
				break;
			case PKCS12_IMPORTING:
				screen = Pkcs12ImportScreen.newInstance(params);
				break;
			default:
				throw new IllegalStateException("Wizard screen of unknown type!");
			}

			return screen;

		}
	}

	/**
	 * Declaration order does not matter; page order comes only from the screen arrays.
	 */
	public enum ScreenType
	{
		CHOOSE_FILE,
		PASSWORD_PROMPT,
		THIRD_PERSON_CERTIFICATE_VERIFICATION,
		PKCS12_VERIFICATION,
		SLOT_INITALIZATION,
		PKCS12_CONFIRMATION,
		PKCS12_IMPORTING;
	}

}
