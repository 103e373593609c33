/*
 * Exit handler for the video screen. It clears the headers of the three header views, removes the
 * activity handler's pending messages, sets the handler to null and finishes the activity. The
 * header views are each checked for null first, because any of them may not exist.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

public final class ExitClickListener implements View.OnClickListener {
    private VideoActivity activity;

    public ExitClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (VideoActivity.getCommentHeaderView(activity) != null) {
            VideoActivity.getCommentHeaderView(activity).removeAllHeaders();
        }
        if (VideoActivity.getListHeaderView(activity) != null) {
            VideoActivity.getListHeaderView(activity).removeAllHeaders();
        }
        if (VideoActivity.getSideHeaderView(activity) != null) {
            VideoActivity.getSideHeaderView(activity).removeAllHeaders();
        }
        // Messages 0 to 14 are removed one by one. The removeCallbacksAndMessages(null) call after
        // them also removes every other queued message and posted Runnable on this handler,
        // whatever its what value.
        VideoActivity.getHandler(activity).removeMessages(0);
        VideoActivity.getHandler(activity).removeMessages(1);
        VideoActivity.getHandler(activity).removeMessages(2);
        VideoActivity.getHandler(activity).removeMessages(3);
        VideoActivity.getHandler(activity).removeMessages(4);
        VideoActivity.getHandler(activity).removeMessages(5);
        VideoActivity.getHandler(activity).removeMessages(6);
        VideoActivity.getHandler(activity).removeMessages(7);
        VideoActivity.getHandler(activity).removeMessages(8);
        VideoActivity.getHandler(activity).removeMessages(9);
        VideoActivity.getHandler(activity).removeMessages(10);
        VideoActivity.getHandler(activity).removeMessages(11);
        VideoActivity.getHandler(activity).removeMessages(12);
        VideoActivity.getHandler(activity).removeMessages(13);
        VideoActivity.getHandler(activity).removeMessages(14);
        VideoActivity.getHandler(activity).removeCallbacksAndMessages(null);
        // The handler is cleared only after its queue has been emptied. From here on, code that
        // calls getHandler on this activity receives null.
        VideoActivity.setHandler(activity, null);
        activity.finish();
    }
}
