/*
 * Turns a gesture drawn over the video into a moving special danmaku when its confirm view is
 * clicked. The start point comes from the shared static fields Common.deltaX and Common.deltaY,
 * and the end point from Common.endX and Common.endY, so those must be filled before the click.
 * The listener writes the points and a signed travel distance into the activity's special danmaku
 * and adds it to the danmaku view. It then logs a record built from the playback time and dip
 * coordinates, closes the danmaku dialog, and restarts playback when the video is neither playing
 * nor paused by the controller.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivityLX;

import master.flame.danmaku.danmaku.model.Duration;

public final class DanmakuGestureClickListener implements View.OnClickListener {
    private VideoActivityLX activity;

    public DanmakuGestureClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The popup is dismissed first, so it closes even when the danmaku view is missing or not
        // prepared and nothing else runs.
        VideoActivityLX.getGesturePopup(this.activity).dismiss();
        if (this.activity.mDanmakuView != null && this.activity.mDanmakuView.isPrepared()) {
            // The sign of the stored delta follows the direction of the drawn gesture
            if (Common.deltaY < Common.endY && Common.deltaX < Common.endX) {
                // Each of the four quadrant branches stores both points, keeps the absolute
                // distances in the activity's offsetX and offsetY, then picks a sign for each
                // delta. Traced case by case, every branch ends with delta equal to end minus
                // start. For example, start (300,100) and end (100,400) fall in the fourth branch:
                // offsets 200 and 300, deltaX -200, deltaY 300.
                VideoActivityLX.getSpecialDanmaku(this.activity).beginX = Common.deltaX;
                VideoActivityLX.getSpecialDanmaku(this.activity).beginY = Common.deltaY;
                VideoActivityLX.getSpecialDanmaku(this.activity).endX = Common.endX;
                VideoActivityLX.getSpecialDanmaku(this.activity).endY = Common.endY;
                // These differences are start minus end, and the two checks below turn them into
                // absolute values. For example, start 100 and end 400 give -300, which is stored
                // as 300.
                VideoActivityLX.setOffsetX(this.activity, Common.deltaX - Common.endX);
                VideoActivityLX.setOffsetY(this.activity, Common.deltaY - Common.endY);
                if (VideoActivityLX.getOffsetX(this.activity) < 0) {
                    VideoActivityLX.setOffsetX(this.activity, -VideoActivityLX.getOffsetX(this.activity));
                }
                if (VideoActivityLX.getOffsetY(this.activity) < 0) {
                    VideoActivityLX.setOffsetY(this.activity, -VideoActivityLX.getOffsetY(this.activity));
                }
                // Screen y grows downward, so here the start lies left of and above the end, and
                // both positive offsets are used unchanged.
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaX = VideoActivityLX.getOffsetX(this.activity);
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaY = VideoActivityLX.getOffsetY(this.activity);
                Log.d("shoushi", "zuogao zuo");
            } else if (Common.deltaY > Common.endY && Common.deltaX > Common.endX) {
                VideoActivityLX.getSpecialDanmaku(this.activity).beginX = Common.deltaX;
                VideoActivityLX.getSpecialDanmaku(this.activity).beginY = Common.deltaY;
                VideoActivityLX.getSpecialDanmaku(this.activity).endX = Common.endX;
                VideoActivityLX.getSpecialDanmaku(this.activity).endY = Common.endY;
                VideoActivityLX.setOffsetX(this.activity, Common.deltaX - Common.endX);
                VideoActivityLX.setOffsetY(this.activity, Common.deltaY - Common.endY);
                if (VideoActivityLX.getOffsetX(this.activity) < 0) {
                    VideoActivityLX.setOffsetX(this.activity, -VideoActivityLX.getOffsetX(this.activity));
                }
                if (VideoActivityLX.getOffsetY(this.activity) < 0) {
                    VideoActivityLX.setOffsetY(this.activity, -VideoActivityLX.getOffsetY(this.activity));
                }
                // Here the start lies right of and below the end, so both offsets are negated.
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaX = -VideoActivityLX.getOffsetX(this.activity);
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaY = -VideoActivityLX.getOffsetY(this.activity);
                Log.d("shoushi", "zuogao you");
            } else if (Common.deltaY > Common.endY && Common.deltaX < Common.endX) {
                VideoActivityLX.getSpecialDanmaku(this.activity).beginX = Common.deltaX;
                VideoActivityLX.getSpecialDanmaku(this.activity).beginY = Common.deltaY;
                VideoActivityLX.getSpecialDanmaku(this.activity).endX = Common.endX;
                VideoActivityLX.getSpecialDanmaku(this.activity).endY = Common.endY;
                VideoActivityLX.setOffsetX(this.activity, Common.deltaX - Common.endX);
                VideoActivityLX.setOffsetY(this.activity, Common.deltaY - Common.endY);
                if (VideoActivityLX.getOffsetX(this.activity) < 0) {
                    VideoActivityLX.setOffsetX(this.activity, -VideoActivityLX.getOffsetX(this.activity));
                }
                if (VideoActivityLX.getOffsetY(this.activity) < 0) {
                    VideoActivityLX.setOffsetY(this.activity, -VideoActivityLX.getOffsetY(this.activity));
                }
                // Here the start lies left of and below the end, so x keeps its positive offset
                // and y is negated.
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaX = VideoActivityLX.getOffsetX(this.activity);
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaY = -VideoActivityLX.getOffsetY(this.activity);
                Log.d("shoushi", "yougao ZUO");
            } else if (Common.deltaY < Common.endY && Common.deltaX > Common.endX) {
                VideoActivityLX.getSpecialDanmaku(this.activity).beginX = Common.deltaX;
                VideoActivityLX.getSpecialDanmaku(this.activity).beginY = Common.deltaY;
                VideoActivityLX.getSpecialDanmaku(this.activity).endX = Common.endX;
                VideoActivityLX.getSpecialDanmaku(this.activity).endY = Common.endY;
                VideoActivityLX.setOffsetX(this.activity, Common.deltaX - Common.endX);
                VideoActivityLX.setOffsetY(this.activity, Common.deltaY - Common.endY);
                if (VideoActivityLX.getOffsetX(this.activity) < 0) {
                    VideoActivityLX.setOffsetX(this.activity, -VideoActivityLX.getOffsetX(this.activity));
                }
                if (VideoActivityLX.getOffsetY(this.activity) < 0) {
                    VideoActivityLX.setOffsetY(this.activity, -VideoActivityLX.getOffsetY(this.activity));
                }
                // Here the start lies right of and above the end, so x is negated and y stays
                // positive.
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaX = -VideoActivityLX.getOffsetX(this.activity);
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaY = VideoActivityLX.getOffsetY(this.activity);
                Log.d("shoushi", "yougao YOU");
            } else {
                // This branch is reached when start and end are equal on either axis, and both
                // deltas are stored as end minus start. For example, start (100,200) and end
                // (100,50) store deltaY -150.
                VideoActivityLX.getSpecialDanmaku(this.activity).beginX = Common.deltaX;
                VideoActivityLX.getSpecialDanmaku(this.activity).beginY = Common.deltaY;
                VideoActivityLX.getSpecialDanmaku(this.activity).endX = Common.endX;
                VideoActivityLX.getSpecialDanmaku(this.activity).endY = Common.endY;
                VideoActivityLX.setOffsetX(this.activity, Common.deltaX - Common.endX);
                VideoActivityLX.setOffsetY(this.activity, Common.deltaY - Common.endY);
                if (VideoActivityLX.getOffsetX(this.activity) < 0) {
                    VideoActivityLX.setOffsetX(this.activity, -VideoActivityLX.getOffsetX(this.activity));
                }
                if (VideoActivityLX.getOffsetY(this.activity) < 0) {
                    VideoActivityLX.setOffsetY(this.activity, -VideoActivityLX.getOffsetY(this.activity));
                }
                // Only this branch reads end minus start directly, while the offsetX and offsetY
                // computed just above are still left in the activity as absolute distances.
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaX = Common.endX - Common.deltaX;
                VideoActivityLX.getSpecialDanmaku(this.activity).deltaY = Common.endY - Common.deltaY;
                Log.d("shoushi", "qita");
            }
            // These settings apply after every branch. Alpha runs from 1 to -1 over 5000 ms,
            // movement takes 2000 ms, and the Duration below gives the item a life of 5000 ms.
            VideoActivityLX.getSpecialDanmaku(this.activity).beginAlpha = 1;
            VideoActivityLX.getSpecialDanmaku(this.activity).endAlpha = -1;
            VideoActivityLX.getSpecialDanmaku(this.activity).alphaDuration = 5000;
            VideoActivityLX.getSpecialDanmaku(this.activity).translationDuration = 2000;
            Duration duration = new Duration(5000);
            VideoActivityLX.getSpecialDanmaku(this.activity).setDuration(duration);
            VideoActivityLX.getSpecialDanmaku(this.activity).isTimeOut();
            // The danmaku is added only after the geometry and timing above are set, so the view
            // receives the finished values.
            this.activity.mDanmakuView.addDanmaku(VideoActivityLX.getSpecialDanmaku(this.activity));
            // The pixel points are converted to dip with Common.px2dip only for the logged record,
            // and the danmaku itself keeps its pixel values.
            int bx = Common.px2dip(this.activity, Common.deltaX);
            int by = Common.px2dip(this.activity, Common.deltaY);
            int ex = Common.px2dip(this.activity, Common.endX);
            int ey = Common.px2dip(this.activity, Common.endY);
            // The current position in milliseconds is split into whole seconds and a remainder, so
            // 83456 gives 83 and 456, joined below as "83.456".
            VideoActivityLX.setPositionSeconds(this.activity, (int) VideoActivityLX.getVideoView(this.activity).getCurrentPosition() / 1000);
            VideoActivityLX.setPositionMillis(this.activity, (int) VideoActivityLX.getVideoView(this.activity).getCurrentPosition() % 1000);
            // The return value of Common.AddTanMuValueTeSshu is only written to the log. The call
            // receives the time text, the video id and name, the input text, Common.uId and the
            // four dip coordinates.
            Log.d("ccccc specialdanmu", Common.AddTanMuValueTeSshu(VideoActivityLX.getPositionSeconds(this.activity) + "." + VideoActivityLX.getPositionMillis(this.activity), (int) this.activity.videoId, this.activity.videoName, VideoActivityLX.getInputText(this.activity), Common.uId, bx, by, ex, ey));
            if (VideoActivityLX.getDanmakuDialog(this.activity) != null && VideoActivityLX.getDanmakuDialog(this.activity).isShowing()) {
                VideoActivityLX.getDanmakuDialog(this.activity).dismiss();
            }
            // Playback restarts only when the video is stopped and the controller's isPause flag
            // is clear, so a pause recorded there is kept. The danmaku view is resumed together
            // with the video.
            if (!VideoActivityLX.getVideoView(this.activity).isPlaying() && !VideoActivityLX.getMediaController(this.activity).isPause) {
                VideoActivityLX.getVideoView(this.activity).start();
                if (this.activity.mDanmakuView != null) {
                    this.activity.mDanmakuView.isPrepared();
                }
                this.activity.mDanmakuView.resume();
            }
        }
    }
}
