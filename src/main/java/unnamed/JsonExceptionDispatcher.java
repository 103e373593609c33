/*
 * Reports a failed parse of an error response to the task's handler, passing the task's status
 * code and headers, the JSONException and a null JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于在JSON转化出现异常后调用失败的方法并传递参数
 *
 */
final class JsonExceptionDispatcher implements Runnable {
    private JsonResponseTask task;
    private JSONException exception;

    JsonExceptionDispatcher(JsonResponseTask task, JSONException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        task.handler.onFailure(task.statusCode, task.headers,
                exception, (JSONObject) null);
    }
}
