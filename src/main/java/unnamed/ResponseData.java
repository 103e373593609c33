/*
 * Holds the result of one HTTP request: status code, error message, headers and body, defaulting
 * to -1 and empty values; both constructors ignore their arguments.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.android.agoo.net.async.AsyncHttpResponseHandler;

public final class ResponseData {

    /** HTTP status code */
    public int statusCode = -1;

    /** error message */
    public String errorMessage = "";

    /** response header */
    public Map<String, String> headers = new HashMap<String, String>();

    /** response body as String */
    public String body = "";

    private ResponseData(AsyncHttpResponseHandler handler) {
    }

    public ResponseData(AsyncHttpResponseHandler handler, byte marker) {
        this(handler);
    }
}
