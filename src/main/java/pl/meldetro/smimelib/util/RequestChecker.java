/*
 * Turns an HTTP response into a RequestException that carries its status code, plus the given
 * message and, for status 420, a delay read from the body.
 */
package pl.meldetro.smimelib.util;

import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.http.HttpResponse2;

public class RequestChecker {

    /**
     * Throws in every case, whatever the status. For example, status 420 with body "30" gives
     * RequestException(message, 420, 30), while a non-numeric body gives an exception with the
     * status only and no message.
     */
    public static void checkResponse(HttpResponse2 response, String message) throws RequestException {
        int statusCode = response.getStatusCode();
        // Status 420 carries the delay in the body
        if (420 == statusCode) {
            byte[] body = response.getBody();
            try {
                int delay = Integer.parseInt(new String(body));
                if (message != null) {
                    throw new RequestException(message, statusCode, delay);
                } else {
                    throw new RequestException(statusCode, delay);
                }
            } catch (NumberFormatException ex) {
                throw new RequestException(statusCode);
            }
        } else {
            if (message != null) {
                throw new RequestException(message, statusCode);
            } else {
                throw new RequestException(statusCode);
            }
        }
    }

    /**
     * Same as checkResponse with no message.
     */
    public static void checkResponseSimple(HttpResponse2 response) throws RequestException {
        checkResponse(response, null);
    }
}
