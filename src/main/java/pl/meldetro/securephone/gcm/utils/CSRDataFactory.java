/*
 * Builds a CSRData from a JSON string with both keys required: malformed JSON or a missing
 * provider or id throws JSONException to the caller.
 */
package pl.meldetro.securephone.gcm.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CSRDataFactory {

    public static CSRDataFactory$CSRData parseCsrData(String JSONString) throws JSONException {
        CSRDataFactory$CSRData csrData = new CSRDataFactory$CSRData();
        JSONObject data = new JSONObject(JSONString);

        // toString accepts any JSON type, so a numeric provider 7 is stored as "7".
        csrData.setProvider(data.get("provider").toString());
        csrData.setId(data.getLong("id"));

        return csrData;
    }
}
