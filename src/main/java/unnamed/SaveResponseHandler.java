/*
 * HTTP callback for the profile save request. The reply bytes become a string, pass through
 * Common.decodeUnicode, are stored on the fragment via setAccount and are parsed as JSON. With
 * Code "1000" the dialog turns into a success alert, the sent nick, qq and email go to the
 * fragment's preferences, and after 300 ms the dialog closes and the fragment finishes. Any other
 * code shows the reply's Result text as an error, and a failed request shows a connection error.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserZLFragment;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SaveResponseHandler extends AsyncHttpResponseHandler {
    private final SweetAlertDialog dialog;
    SaveInfoClickListener owner;

    SaveResponseHandler(SaveInfoClickListener owner, SweetAlertDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] input) {
        // The bytes are turned into a String with the platform default charset before the unicode
        // escapes are decoded.
        UserZLFragment.setAccount(this.owner.fragment, new String(input));
        UserZLFragment.setAccount(this.owner.fragment, Common.decodeUnicode(UserZLFragment.getAccount(this.owner.fragment)));
        Log.d("UserZLFragment", UserZLFragment.getAccount(this.owner.fragment));
        JSONObject jo;
        try {
            jo = new JSONObject(UserZLFragment.getAccount(this.owner.fragment));
            if (jo.getString("Code").equals("1000")) {
                String dataJson = new JSONObject(UserZLFragment.getAccount(this.owner.fragment)).getString("Result");
                dialog.setTitleText("修改成功!")
                        .setConfirmText("OK")
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                SharedPreferences.Editor editor = UserZLFragment.getPrefs(this.owner.fragment).edit();
                editor.putString("uNick", UserZLFragment.getAvatarUrl(this.owner.fragment));
                editor.putString("qq", UserZLFragment.getAddress(this.owner.fragment));
                editor.putString("email", UserZLFragment.getSignature(this.owner.fragment));
                // commit writes synchronously, so the values are stored before the delayed task
                // finishes the fragment.
                editor.commit();
                // new Handler() binds to the calling thread's looper, so the delayed close runs on
                // that thread.
                Handler handler = new Handler();
                handler.postDelayed(new DismissAndFinishTask(SaveResponseHandler.this, SaveResponseHandler.this.dialog), 300);

            } else {
                Log.d("ddd", UserZLFragment.getAccount(this.owner.fragment));
                String dataJson = new JSONObject(UserZLFragment.getAccount(this.owner.fragment)).getString("Result");
                dialog.setTitleText(dataJson)
                        .setConfirmText("OK")
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or that lacks Code or Result, leaves the progress dialog
            // as it was, because no branch updates it.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] input, Throwable throwable) {
        // 当Http请求失败后调用
        dialog.setTitleText("连接服务器失败")
                .setConfirmText("OK")
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }
}
