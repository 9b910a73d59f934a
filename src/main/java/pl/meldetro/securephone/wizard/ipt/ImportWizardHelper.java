/*
 * Static checks used by the import wizard's page validation. One tests whether the selected file,
 * in the selected directory, opens as a PKCS #12 store with the entered password. The other tests
 * whether an e-mail address is non-null and passes the application's e-mail check.
 */
package pl.meldetro.securephone.wizard.ipt;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import pl.meldetro.contrib.bc.pkcs12.PKCS12Wrapper;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.Utils;

public class ImportWizardHelper {

	public static boolean isPkcs12FileValid(ImportWizardParameters parameters) {
		boolean fileValid = false;
		
		String password = parameters.getPkcs12PasswordModel().getPassword();
		String rootPath = parameters.getCredentialsFileModel().getAbsoluteRootPath();
		String selectedFile = parameters.getCredentialsFileModel().getSelectedFile();

		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
		 //TODO We can read and write the media
		    
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    //TODO We can only read the media
		}
		// The path is the stored root directory plus the selected file name; a missing file gives
		// false.
		File file = new File(rootPath,selectedFile);
		if (file != null && file.exists()) {
			try {
				byte[] fileBytes = null;
				try {
					// A read failure is logged and returns false before any parsing.
					fileBytes = FileUtils.readFileToByteArray(file);
				} catch (IOException e) {
					MLog.logError(MLog.getLogTagForClass(ImportWizardHelper.class), "IOException while reading PKCS #12 file\n" + e);
					return fileValid;
				}

				// opening the PKCS #12 fails when the file or password is wrong
				new PKCS12Wrapper(fileBytes, password.toCharArray());

				// Reached only when the wrapper constructor did not throw, so the password opened
				// the file.
				fileValid = true;

			} catch (IOException e) {
			} catch (ClassCastException e) {
				// A ClassCastException during parsing is logged and leaves the result false.
				MLog.logError(MLog.getLogTagForClass(ImportWizardHelper.class), "ClassCastException while reading PKCS #12 file\n" + e);
			}
		}

        return fileValid;
	}	 
	
	
	
	public static boolean isValidEmailAddress(String emailAddress) {
		boolean valid = false;

		// A null address is rejected without calling Utils.
		if (emailAddress != null) {
			valid = Utils.isValidEmail(emailAddress);
		}

		return valid;
	}
}
