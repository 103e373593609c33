/*
 * Handles the reply of the server check that comes before a local sync. A JSON reply with Code
 * "1000" deletes the activity's temp file and, after 500 ms, sends message 100012, the code
 * DownloadCheckHandler treats as one queue step. Any other code, bad JSON or a network failure
 * removes pending 100012 messages and turns the progress dialog into an error.
 */
package unnamed;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerCheckResponseHandler extends AsyncHttpResponseHandler {
  private MainActivity activity;

  public ServerCheckResponseHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    // The body is decoded with the platform default charset, and Unicode escapes are undone before
    // parsing.
    MainActivity.setServerResponse(activity, new String(responseBody));
    MainActivity.setServerResponse(activity, Common.decodeUnicode(MainActivity.getServerResponse(activity)));
    Log.d("ccccccccccccccc", MainActivity.getServerResponse(activity));
    try {
      JSONObject jsonobj = new JSONObject(MainActivity.getServerResponse(activity));
      String Code = jsonobj.getString("Code");
      if (Code.equals("1000")) {
        //服务器连接成功
        MainActivity.getTempFile(activity).delete();
        MainActivity.getHandler(activity).sendEmptyMessageDelayed(100012, 500);//发延时消息
      } else {
        // Removing pending 100012 messages stops the queue from advancing once the server has
        // rejected the check.
        MainActivity.getHandler(activity).removeMessages(100012);
        MainActivity.getProgressDialog(activity).setTitleText("服务器连接失败").changeAlertType(SweetAlertDialog.ERROR_TYPE);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      MainActivity.getHandler(activity).removeMessages(100012);
      MainActivity.getProgressDialog(activity).setTitleText("服务器连接失败").changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    MainActivity.getHandler(activity).removeMessages(100012);
    MainActivity.getProgressDialog(activity).setTitleText("服务器连接失败").changeAlertType(SweetAlertDialog.ERROR_TYPE);
  }
}
