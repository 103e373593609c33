/*
 * Handles the server reply to an uploaded danmaku. The body is turned into text with the platform
 * default charset, passed through Common.decodeUnicode and stored in the activity's responseText.
 * It is then parsed as JSON, and its Code field is compared with "1000".
 */
package unnamed;

import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送弹幕请求的响应处理
 *
 */
final class SendDanmakuResponseHandler2 extends
        AsyncHttpResponseHandler {
    private SendDanmakuTask2 task;
    SendDanmakuResponseHandler2(SendDanmakuTask2 vPlayer) {
        task = vPlayer;
    }
    @Override
    public final void onSuccess(int statusCode , Header[] headers, byte[] responseBody) {
        task.listener.activity.responseText = new String(responseBody);
        task.listener.activity.responseText = Common.decodeUnicode(task.listener.activity.responseText);
        // A body that is not JSON, or that lacks a Code field, makes the constructor or getString
        // throw a JSONException, which is only printed.
        try {
            JSONObject jsonObject = new JSONObject(task.listener.activity.responseText);
            if (jsonObject.getString("Code").equals("1000")) {
            } else {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onFailure(int statusCode,Header[] headers,byte[] responseBody,
            Throwable error) {
    }
}
