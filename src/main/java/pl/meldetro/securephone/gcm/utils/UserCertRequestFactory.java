/*
 * Turns a JSON payload into UserCertRequestData, choosing the approval subtype when token keys are
 * present. Only malformed JSON propagates JSONException. Each key is read in its own try block, so
 * an absent key sets just that field to null instead of failing the whole parse.
 */
package pl.meldetro.securephone.gcm.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCertRequestFactory {

    public static UserCertRequestFactory$UserCertRequestData parseUserCertRequest(String JSONString) throws JSONException {
        UserCertRequestFactory$UserCertRequestData userCertRequest;
        JSONObject data = new JSONObject(JSONString);

        // Either token key is enough. Example: {"email":"e1","requestToken":"t1"} gives an
        // approval object with requestToken t1 and requestorRequestToken null, while
        // {"email":"e1"} gives the base type.
        if (data.has("requestToken") || data.has("requestorRequestToken")) {
            userCertRequest = new UserCertRequestFactory$UserCertRequestApprovalData();

            try {
                ((UserCertRequestFactory$UserCertRequestApprovalData) userCertRequest).setRequestToken(data.get("requestToken").toString());
            } catch (JSONException e) {
                ((UserCertRequestFactory$UserCertRequestApprovalData) userCertRequest).setRequestToken(null);
            }

            try {
                ((UserCertRequestFactory$UserCertRequestApprovalData) userCertRequest).setRequestorRequestToken(data.get("requestorRequestToken").toString());
            } catch (JSONException e) {
                ((UserCertRequestFactory$UserCertRequestApprovalData) userCertRequest).setRequestorRequestToken(null);
            }
        } else {
            userCertRequest = new UserCertRequestFactory$UserCertRequestData();
        }

        try {
            // get(...).toString() accepts any JSON type, so a number 5 becomes "5" and a JSON null
            // becomes the text "null"; an absent key throws JSONException, which stores null
            // rather than keeping the empty default.
            userCertRequest.setEmail(data.get("email").toString());
        } catch (JSONException e) {
            userCertRequest.setEmail(null);
        }

        try {
            userCertRequest.setPhone(data.get("phone").toString());
        } catch (JSONException e) {
            userCertRequest.setPhone(null);
        }

        try {
            userCertRequest.setRequestorPhone(data.get("requestorPhone").toString());
        } catch (JSONException e) {
            userCertRequest.setRequestorPhone(null);
        }

        try {
            userCertRequest.setRequestorEmail(data.get("requestorEmail").toString());
        } catch (JSONException e) {
            userCertRequest.setRequestorEmail(null);
        }

        // The returned object may carry null in any field whose key was absent, even though the
        // classes start fields as empty strings.
        return userCertRequest;
    }

}
