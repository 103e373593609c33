/*
 * Routes a parsed successful response to the handler by its runtime type. A JSONObject or
 * JSONArray reaches the matching onSuccess overload. A plain String or any other type is turned
 * into onFailure with a new JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于在成功任务中JSON转化后的执行对象
 *
 */
final class JsonSuccessDispatcher implements Runnable {
    private JsonResponseHolder handler;
    private Object response;
    JsonSuccessDispatcher(JsonResponseHolder handler, Object response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        if (response instanceof JSONObject) {
            handler.responseHandler.onSuccess(handler.statusCode, handler.headers, (JSONObject) response);
        } else if (response instanceof JSONArray) {
            handler.responseHandler.onSuccess(handler.statusCode, handler.headers, (JSONArray) response);
        } else if (response instanceof String) {
            // A String result means the body parsed to text rather than JSON, so the success is
            // reported as a failure with the raw string attached.
            handler.responseHandler.onFailure(handler.statusCode, handler.headers, (String) response, new JSONException("Response cannot be parsed as JSON data"));
        } else {
            handler.responseHandler.onFailure(handler.statusCode, handler.headers, new JSONException("Unexpected response type " + response.getClass().getName()), (JSONObject) null);
        }
    }
}
