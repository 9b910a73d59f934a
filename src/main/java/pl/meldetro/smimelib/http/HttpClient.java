/*
 * HTTP calls used by the library: a POST with a Hashtable of parameters, a POST with a list of
 * NameValuePair, and a GET with a Hashtable. Each takes a host, path, ssl flag and port, and
 * returns HttpResponse2 or throws RequestException.
 */
package pl.meldetro.smimelib.http;

import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;

import pl.meldetro.smimelib.crypto.csr.RequestException;

public interface HttpClient {
    HttpResponse2 postHashtable(String host, String url,
                               Hashtable params, boolean ssl, int port)
            throws RequestException;

    HttpResponse2 postNameValuePairs(String host, String url,
                                    List<NameValuePair> params, boolean ssl, int port)
            throws RequestException;

    HttpResponse2 getHashtable(String host, String url,
                              Hashtable params, boolean ssl, int port)
            throws RequestException;

}
