/*
 * Parses the body of a failed response with the handler's parseResponse, then posts the outcome
 * through handler.postRunnable. A parsed value goes out in a JsonResultDispatcher and a
 * JSONException in a JsonExceptionDispatcher. Both dispatchers read the package-visible handler,
 * statusCode, headers and error fields of this task.
 */
package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * 解析失败响应的内容，并通过postRunnable分发onFailure回调
 *
 */
public final class JsonResponseTask implements Runnable {

    final  JsonHttpResponseHandler handler;
    private byte[] responseBody;
    final  int statusCode;
    final  Header[] headers;
    final  Throwable error;

    public JsonResponseTask(JsonHttpResponseHandler handler, byte[] responseBody,
                            int statusCode, Header[] headers, Throwable error) {
        this.handler = handler;
        this.responseBody = responseBody;
        this.statusCode = statusCode;
        this.headers = headers;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            Object parseResponse = handler.parseResponse(responseBody);
            handler.postRunnable(new JsonResultDispatcher(this, parseResponse));
        } catch (JSONException e) {
            handler.postRunnable(new JsonExceptionDispatcher(this, e));
        }
    }
}
