/*
 * Long-press handler for the downloading list that opens a warning dialog asking whether to delete
 * a whole group. Confirming runs ConfirmDeleteGroupListener with the group index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.down.DownloadListActivity;

/**
* @类名 DownloadGroupLongClickListener
*/
public final class DownloadGroupLongClickListener implements AdapterView.OnItemLongClickListener {
    DownloadListActivity activity;

    public DownloadGroupLongClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                         long id) {
        // The flat list position is turned into a packed position so that the group index can be
        // taken out of it.
        long pos = ((ExpandableListView) parent)
                .getExpandableListPosition(position);

        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        ExpandableListView.getPackedPositionChild(pos);
        // When the packed type read from id is a child, the press is consumed with true and no
        // dialog appears.
        if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            return true;
        }

        // The dialog is stored on the activity before it is shown; its cancel button only
        // dismisses it.
        DownloadListActivity.setDialog(activity, new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("删除正在下载视频")
                .setContentText("确定删除视频吗").setCancelText("不要!")
                .setConfirmText("删掉它!")
                .showCancelButton(true)
                .setCancelClickListener(new CancelDeleteGroupListener())
                .setConfirmClickListener(new ConfirmDeleteGroupListener(this, groupPosition))
        );
        DownloadListActivity.getDialog(activity).show();
        // False leaves the group long press unconsumed, unlike the child case above.
        return false;

    }
}
