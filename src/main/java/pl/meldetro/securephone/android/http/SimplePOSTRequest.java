package pl.meldetro.securephone.android.http;

import java.io.Serializable;
import java.util.Hashtable;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.http.HttpResponse2;

/**
 * One form POST through the library's HTTP client. Subclasses judge the reply in processResponse;
 * by default only status 200 counts as done.
 */
public class SimplePOSTRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String host;
    private final String path;
    private final Hashtable params;
    private final boolean secure;
    private final int port;

    public SimplePOSTRequest(String host, String path, Hashtable params, boolean secure, int port) {
        this.host = host;
        this.path = path;
        this.params = params;
        this.secure = secure;
        this.port = port;
    }

    /**
     * Sends the request and returns what processResponse makes of the reply; a request that cannot
     * be sent is logged and gives false.
     */
    public boolean perform() {
        try {
            return processResponse(SmimeLib.getOptions().postHashtable(host, path, params, secure, port));
        } catch (RequestException e) {
            MLog.error(MLog.tagFor(this), "Request to " + host + path + " failed", e);
            return false;
        }
    }

    protected boolean processResponse(HttpResponse2 response) {
        return response.getStatusCode() == 200;
    }
}
