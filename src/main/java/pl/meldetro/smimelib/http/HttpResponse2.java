package pl.meldetro.smimelib.http;

/**
* Holds the server reply: status code and data.
*/
public class HttpResponse2 {
    private int statusCode;
    private byte[] body;

    /**
     * The body array is stored as given, without copying.
     */
    public HttpResponse2(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBody() {
        return body;
    }
}
