/*
 * Message loop behind the controller bar. Message 1 shows the bar, starts three self-repeating
 * updates (3 the position text, 4 the seek bar, 5 the clock) and queues a hide four seconds later.
 * Message 2 hides the bar and stops those updates. Messages 6, 8 and 9 change single views. All
 * state is read and written through MediaController's static accessors, and a handler built with
 * the no-argument constructor runs on the looper of the thread that created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lordetor.player.utils.StringUtils;
import com.lordetor.player.video.MediaController;

/**
 * Handler for callback messages in media controller.
 */
public final class MediaControllerHandler extends Handler {

    private MediaController controller;

    public MediaControllerHandler(MediaController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 显示控制栏
                if (!MediaController.isDurationLoaded(controller)) {
                    MediaController.setVideoDuration(controller,
                            MediaController.getPlayerListener(controller).getDuration());
                    MediaController.getDurationText(controller).setText(
                            StringUtils.generateTime(MediaController.getVideoDuration(controller)));
                }
                // Panels animate in only when the bar was hidden and the lock is off, so a
                // repeated show does not replay the animation. The lock, subtitle and zimu buttons
                // are shown either way.
                if (!MediaController.isShowing(controller) && !MediaController.isLockState(controller)) {
                    MediaController.getBottomPanel(controller).startAnimation(
                            MediaController.getBottomShowAnimation(controller));
                    MediaController.getTopPanel(controller).startAnimation(
                            MediaController.getTopShowAnimation(controller));
                }
                MediaController.getLockButton(controller).setVisibility(View.VISIBLE);
                MediaController.getSubtitleButton(controller).setVisibility(View.VISIBLE);
                MediaController.mediacontroller_zimu_bool.setVisibility(View.VISIBLE);
                MediaController.setShowing(controller, true);
                MediaController.setHiding(controller, false);
                controller.updatePausePlay();
                // Removing the pending hide before re-posting it keeps a single hide in the queue,
                // so every show restarts the four-second countdown.
                MediaController.getHandler(controller).removeMessages(2);
                MediaController.getHandler(controller).sendEmptyMessage(5);
                MediaController.getHandler(controller).sendEmptyMessage(3);
                MediaController.getHandler(controller).sendEmptyMessage(4);
                // 4秒后自动隐藏
                MediaController.getHandler(controller).sendEmptyMessageDelayed(2, 4000);
                MediaController.getCenterLayout(controller).setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // 隐藏控制栏
                MediaController.setShowing(controller, false);
                MediaController.setControlsHidden(controller, false);
                MediaController.getHandler(controller).removeMessages(5);
                MediaController.getHandler(controller).removeMessages(3);
                MediaController.getHandler(controller).removeMessages(4);
                // When locked, the panels are not animated; only the flags change and the update
                // loops stop.
                if (!MediaController.isLockState(controller)) {
                    MediaController.getBottomPanel(controller).startAnimation(
                            MediaController.getBottomHideAnimation(controller));
                    MediaController.getTopPanel(controller).startAnimation(
                            MediaController.getTopHideAnimation(controller));
                }
                break;
            }
            case 3: {
                // 设置时间，每秒钟更新一次
                if (!MediaController.isControlsHidden(controller)) {
                    long position = MediaController.getPlayerListener(controller).getCurrentPosition();
                    MediaController.getTotalTimeText(controller).setText(StringUtils.generateTime(position));
                }
                MediaController.getHandler(controller).sendEmptyMessageDelayed(3, 1000);
                break;
            }
            case 4: {
                // 设置进度，每秒钟更新一次
                if (!MediaController.isControlsHidden(controller)) {
                    long position = MediaController.getPlayerListener(controller).getCurrentPosition();
                    // Progress is in thousandths of the duration: 30000 ms into a 120000 ms video
                    // gives 30000*1000/120000 = 250. A zero duration shows the bar full at 1000
                    // instead of dividing by zero.
                    long progress = MediaController.getVideoDuration(controller) != 0
                            ? position * 1000 / MediaController.getVideoDuration(controller)
                            : 1000;
                    MediaController.getSeekBar(controller).setProgress((int) progress);
                }
                MediaController.getHandler(controller).sendEmptyMessageDelayed(4, 1000);
                break;
            }
            case 5: {
                // 设置系统时间
                MediaController.getSystemTimeText(controller).setText(StringUtils.currentTimeString());
                MediaController.getHandler(controller).sendEmptyMessageDelayed(5, 1000);
                break;
            }
            case 6: {
                // 快进提示视图消失
                MediaController.getOperationInfoText(controller).setVisibility(View.INVISIBLE);
                break;
            }
            // Messages 8 and 9 only switch the lock, subtitle and zimu buttons between visible and
            // invisible; they touch no flags.
            case 8: {
                // 未锁屏
                MediaController.getLockButton(controller).setVisibility(View.VISIBLE);
                MediaController.getSubtitleButton(controller).setVisibility(View.VISIBLE);
                MediaController.mediacontroller_zimu_bool.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                // 锁屏
                MediaController.getLockButton(controller).setVisibility(View.INVISIBLE);
                MediaController.getSubtitleButton(controller).setVisibility(View.INVISIBLE);
                MediaController.mediacontroller_zimu_bool.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
