/*
 * Long-press handler for the downloaded list that shows a warning dialog asking to delete the
 * pressed video. Cancel only dismisses the dialog; confirm passes the row position to
 * ConfirmDeleteListener, which posts DeleteTaskRunnable.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.down.DownloadListActivity;

/**
* @类名 DownloadItemLongClickListener
*/
public final class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Package-private so that ConfirmDeleteListener and DeleteTaskRunnable can reach the activity
     * through this listener.
     */
    DownloadListActivity activity;


    public DownloadItemLongClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onItemLongClick(AdapterView<?> arg0,
                                         View arg1, int arg2, long arg3) {
        DownloadListActivity.setDialog(activity, new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("删除离线视频")
                .setContentText("确定删除视频吗").setCancelText("不要!")
                .setConfirmText("删掉它!")
                .showCancelButton(true)
                .setCancelClickListener(new CancelDeleteListener())
                .setConfirmClickListener(new ConfirmDeleteListener(this, arg2))
        );
        DownloadListActivity.getDialog(activity).show();
        // True consumes the long press, so no ordinary item click follows it.
        return true;
    }

}
