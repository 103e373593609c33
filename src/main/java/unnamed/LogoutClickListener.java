/*
 * Click listener that opens a warning SweetAlertDialog asking the user to confirm logging out. The
 * cancel button is wired to LogoutCancelListener and the confirm button to LogoutConfirmListener,
 * which performs the logout through this listener's package-visible fragment field.
 */
package unnamed;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserGywmFragment;

public final class LogoutClickListener implements View.OnClickListener {
    UserGywmFragment fragment;

    public LogoutClickListener(UserGywmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        (new SweetAlertDialog(this.fragment, SweetAlertDialog.WARNING_TYPE))
                .setTitleText("确定退出吗")
                .setContentText("真的要退出吗")
                .setCancelText("算了!")
                .setConfirmText("好的!")
                .showCancelButton(true)
                .setCancelClickListener(new LogoutCancelListener(this))
                .setConfirmClickListener(new LogoutConfirmListener(this))
                .show();
    }
}
