/*
 * Calls the onFailure overload that matches the parsed body of a failed response. A JSONObject or
 * JSONArray body is passed along with the original error, and a String is passed as the response
 * text with that error.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于在失败任务中JSON转化后调用失败的回调方法并传递参数给方法
 *
 */
final class JsonResultDispatcher implements Runnable {

    private JsonResponseTask task;
    private Object parseResponse;

    JsonResultDispatcher(JsonResponseTask task, Object parseResponse) {
        this.task = task;
        this.parseResponse = parseResponse;
    }

    @Override
    public final void run() {
        if (parseResponse instanceof JSONObject) {
            task.handler.onFailure(task.statusCode, task.headers, task.error,
                    (JSONObject) parseResponse);
        } else if (parseResponse instanceof JSONArray) {
            task.handler.onFailure(task.statusCode, task.headers, task.error,
                    (JSONArray) parseResponse);
        } else if (parseResponse instanceof String) {
            task.handler.onFailure(task.statusCode, task.headers,
                    (String) parseResponse,
                    task.error);
        } else {
            // Any other result type is reported as a new JSONException naming its class, with a
            // null object. Here the task's original error is not passed on.
            task.handler.onFailure(task.statusCode, task.headers,
                    new JSONException("Unexpected response type "
                            + parseResponse.getClass().getName()),
                    (JSONObject) null);
        }
    }
}
