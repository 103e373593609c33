package unnamed;

import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送弹幕请求的响应处理器
 */
final class DanmakuSendResponseHandler extends AsyncHttpResponseHandler {

    /**
     * 发起请求的弹幕发送监听器
     */
    private DanmakuSendListener owner;

    /**
     * 构造器
     *
     * @param owner 发起请求的弹幕发送监听器
     */
    DanmakuSendResponseHandler(DanmakuSendListener owner) {
        this.owner = owner;
    }

    /**
     * @param statusCode   响应状态码
     * @param headers      响应头
     * @param responseBody 消息主体
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is stored on the activity, unescaped and parsed. A "1000" code triggers nothing
        // further, and a parse error is only logged. The activity is reached through the
        // listener's field.
        owner.activity.sendResponse = new String(responseBody);
        owner.activity.sendResponse = Common.decodeUnicode(owner.activity.sendResponse);
        try {
            JSONObject jo = new JSONObject(owner.activity.sendResponse);
            if (jo.getString("Code").equals("1000")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param statusCode   响应状态码
     * @param headers      响应头
     * @param responseBody 消息主体
     * @param error        错误信息
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

}
