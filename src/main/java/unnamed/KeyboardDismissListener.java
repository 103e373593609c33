/*
 * Closes the bound dialog when its keyboard button is clicked. The soft keyboard is hidden for the
 * host's input field, the dialog is dismissed and the host's scroll view returns to its top-left
 * position. The dialog must be non-null, since it is dismissed without a check.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lordetor.player.video.VideoActivity;

/**
 * 点击选择或收起键盘按钮后，执行的事件监听器
 */
public final class KeyboardDismissListener implements View.OnClickListener {

    /**
     * 与本类绑定的对话框
     */
    private final Dialog dialog;

    /**
     * 本类的宿主窗体
     */
    private VideoActivity activity;

    /**
     * 本类的唯一构造器
     *
     * @param activity 本类的宿主窗体
     * @param dialog   与本类绑定的对话框
     */
    public KeyboardDismissListener(VideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * @param view 点击的组件
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        VideoActivity.hideSystemKeyBoard(activity, VideoActivity.getInputEditText(activity));
        dialog.dismiss();
        VideoActivity.getScrollView(activity).scrollTo(0, 0);
    }

}
