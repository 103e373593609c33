/*
 * Performs the logout once the user confirms. It dismisses the dialog, wipes and deletes the user
 * preferences, sets the first-run flag, and clears Common.isLogin. It then leaves the screen in
 * one of two ways, depending on the device model.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;

import java.io.File;

final class LogoutConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    private LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Remove the stored user data
        this.parent.fragment.getSharedPreferences("user_applition", 0).edit().clear().commit();
        File file = new File(this.parent.fragment.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml");
        if (file.exists()) {
            file.delete();
        }

        this.parent.fragment.getSharedPreferences("init_isTab", 0).edit().putBoolean("FIRST", true).commit();
        Common.isLogin = false;
        // On this one model the screen does not relaunch the app; it finishes and returns result
        // code 7 with an intent naming MainActivity.
        if (Build.MODEL.equals("m1 note")) {
            Intent intent = new Intent();
            intent.setClass(this.parent.fragment, MainActivity.class);
            this.parent.fragment.setResult(7, intent);
            this.parent.fragment.finish();
        } else {
            // Restart the app from its launch activity
            Intent launchIntent = this.parent.fragment.getBaseContext().getPackageManager().getLaunchIntentForPackage(this.parent.fragment.getBaseContext().getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.parent.fragment.startActivity(launchIntent);
        }

    }
}
