/*
 * Loads SecuritySettings from the app-private file SMIMEConfig.dat through an ObjectInputStream,
 * and falls back to defaults when the file cannot be opened or its stream header cannot be read.
 * Errors inside the settings data are handled by the SecuritySettings(DataInput) constructor,
 * which also falls back to defaults, so load never throws IOException.
 */
package pl.meldetro.smimelib.config;

import android.content.Context;

import java.io.DataInput;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;

public class ConfigLoader extends SecuritySettings {

    public ConfigLoader() {
        super();
    }

    public ConfigLoader(DataInput input) {
        super(input);
    }

    public static ConfigLoader load() {
        ConfigLoader result;
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        ObjectInputStream input = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput("SMIMEConfig.dat");
            input = new ObjectInputStream(fis);
            result = new ConfigLoader(input);
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(ConfigLoader.class), "SMIMEConfig.dat file read successfully");
            }
        } catch (IOException e) {
            result = new ConfigLoader();
            if (MLog.errorFlag) {
                MLog.error(MLog.tagFor(ConfigLoader.class),
                        "SMIMEConfig.dat read failure: " + e.getMessage() + " Using default settings.");
            }
        } finally {
            // Closing the ObjectInputStream also closes fis beneath it; fis is closed on its own
            // only when the file opened but the ObjectInputStream constructor failed.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
