/*
 * Click handler that saves profile edits from UserZLFragment. It validates the three edit fields
 * and hides the soft keyboard. If all fields pass, it shows a progress dialog that cannot be
 * cancelled, starts the colour countdown and posts the edited values together with Common's user
 * ID, user name and auth value. Blank fields fall back to the values from getNick, getEmail and
 * getQq, and the fragment keeps the values it sent so that SaveResponseHandler can write them to
 * preferences on success.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserZLFragment;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class SaveInfoClickListener implements View.OnClickListener {
    UserZLFragment fragment;

    public SaveInfoClickListener(UserZLFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings({"deprecation", "static-access"})
    @Override
    public final void onClick(View view) {
        // All three fields are validated here without short-circuiting, so each field runs its
        // check even when an earlier one fails; the && below stops at the first failure.
        UserZLFragment.getNickEdit(this.fragment).validate();
        UserZLFragment.getEmailEdit(this.fragment).validate();
        UserZLFragment.getQqEdit(this.fragment).validate();
        InputMethodManager imm = (InputMethodManager)
                view.getContext().getSystemService(fragment.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    view.getApplicationWindowToken(),
                    0
            );
        }
        if (UserZLFragment.getNickEdit(this.fragment).validate() && UserZLFragment.getEmailEdit(this.fragment).validate() && UserZLFragment.getQqEdit(this.fragment).validate()) {
            final SweetAlertDialog pDialog = new SweetAlertDialog(fragment, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("正在修改");
            pDialog.show();
            pDialog.setCancelable(false);

            new SaveCountdownTimer(this, 5600L, 10000L, pDialog).start();
            UserZLFragment.setAvatarUrl(this.fragment, UserZLFragment.getNickEdit(this.fragment).getText().toString().trim());
            UserZLFragment.setSignature(this.fragment, UserZLFragment.getEmailEdit(this.fragment).getText().toString().trim());
            UserZLFragment.setAddress(this.fragment, UserZLFragment.getQqEdit(this.fragment).getText().toString().trim());
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("uId", Common.uId);
            params.put("userName", Common.uName);
            // An empty trimmed entry is replaced by getNick's value, so a blank field sends the
            // current nick again.
            if (UserZLFragment.getAvatarUrl(this.fragment).equals("")) {
                UserZLFragment.setAvatarUrl(this.fragment, UserZLFragment.getNick(this.fragment));
            }
            params.put("userNick", UserZLFragment.getAvatarUrl(this.fragment));
            if (UserZLFragment.getSignature(this.fragment).equals("")) {
                UserZLFragment.setSignature(this.fragment, UserZLFragment.getEmail(this.fragment));
            }
            params.put("email", UserZLFragment.getSignature(this.fragment));
            if (UserZLFragment.getAddress(this.fragment).equals("")) {
                UserZLFragment.setAddress(this.fragment, UserZLFragment.getQq(this.fragment));
            }
            params.put("qq", UserZLFragment.getAddress(this.fragment));
            params.put("appAuth", Common.authMd5);
            // The fragment is the request's Context; the response handler gets this listener and
            // the dialog so it can update the dialog and finish the fragment.
            client.post(fragment, "https://inf.video.example/interface/inf_userinfo_edit.php", params, new SaveResponseHandler(SaveInfoClickListener.this, pDialog));
        }
    }
}
