/*
 * Delivers a JSON conversion failure to the holder's response handler as onFailure, with the
 * holder's status code and headers, the exception and a null JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于在失败任务中JSON转化后的执行对象
 *
 */
final class JsonFailureDispatcher implements Runnable {
    private JsonResponseHolder handler;
    private JSONException exception;
    JsonFailureDispatcher(JsonResponseHolder handler, JSONException exception) {
        this.handler = handler;
        this.exception = exception;
    }

    @Override
    public final void run() {
        handler.responseHandler.onFailure(handler.statusCode, handler.headers, exception, (JSONObject) null);
    }
}
