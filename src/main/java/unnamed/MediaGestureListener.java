/*
 * Turns touch gestures on the video into controller actions. A single tap toggles the bar, a
 * double tap switches video mode, slides change brightness and volume, pinches scale, and speed
 * callbacks step a seek preview. onGestureBegin snapshots brightness, volume and position,
 * onVideoSpeed builds a target from that snapshot, and onGestureEnd seeks to it, so each seek
 * gesture relies on onGestureBegin running first.
 */
package unnamed;

import android.media.AudioManager;

import com.lordetor.player.utils.StringUtils;
import com.lordetor.player.video.CommonGestures.TouchListener;
import com.lordetor.player.video.MediaController;

/**
 * Gesture-based action callbacks for media controller.
 */
public final class MediaGestureListener implements TouchListener {

    private MediaController controller;
    /**
     * Playback position captured at gesture start; seek targets and the shown difference are
     * measured from it.
     */
    private long startPosition;

    public MediaGestureListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onGestureBegin() {
        MediaController.setBrightness(controller,
                MediaController.getActivity(controller).getWindow().getAttributes().screenBrightness);// 获取窗口亮度
        MediaController.setVolumeField(controller, MediaController.getAudioManager(controller).getStreamVolume(
                AudioManager.STREAM_MUSIC)); // 通过AudioManager获取音量
        // A non-positive window brightness, such as the negative no-override value, is treated as
        // 0.5. Anything below 0.01 is raised to 0.01, so later slides start from a positive level.
        if (MediaController.getBrightness(controller) <= 0) {
            MediaController.setBrightness(controller, (float) 0.5);
        }
        if (MediaController.getBrightness(controller) < 0.01F) {
            MediaController.setBrightness(controller, (float) 0.01);
        }
        if (MediaController.getVolume(controller) < 0) {
            MediaController.setVolumeField(controller, 0);
        }
        MediaController.setLastPosition(controller, -1L);
        MediaController.setGestureMode(controller, 0);
        MediaController.setGestureActive(controller, false);
        startPosition = MediaController.getPlayerListener(controller).getCurrentPosition();

    }

    @Override
    public final void onVideoSpeed(float factor) {
        // Each callback moves the target by one 3000 ms step: a positive factor steps back and a
        // negative one steps forward.
        if (factor > 0) {
            //快退操作
            MediaController.setGestureMode(controller, MediaController.getGestureMode(controller) - 1);
        } else if (factor < 0) {
            //快进操作
            MediaController.setGestureMode(controller, MediaController.getGestureMode(controller) + 1);
        }
        // Example: a start of 10000 ms plus two forward steps gives 16000. The target is clamped
        // to 0..duration.
        long destPosition = MediaController.getGestureMode(controller) * 3000 + startPosition;
        if (destPosition >= MediaController.getVideoDuration(controller)) {
            destPosition = MediaController.getVideoDuration(controller);
        } else if (destPosition > 0) {
        } else {
            destPosition = 0;
        }
        MediaController.setGestureActive(controller, true);
        MediaController.setLastPosition(controller, destPosition);
        String destTime = StringUtils.generateTime(destPosition);
        controller.videoLength = StringUtils.generateTime(MediaController.getVideoDuration(controller));
        // The difference in whole seconds is shown with a sign, so 16000 - 10000 shows +6, and the
        // text stays up 500 ms.
        int diffSecond = (int) ((destPosition - startPosition) / 1000);
        String diffTime;
        if (diffSecond >= 0) {
            diffTime = "+" + String.valueOf(diffSecond);
        } else {
            diffTime = String.valueOf(diffSecond);
        }
        MediaController.showOperationInfo(controller,
                destTime + "/" + controller.videoLength + "\n" + diffTime + "秒",
                500L);
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void onGestureEnd() {

        // Seeks only if onVideoSpeed ran since the last onGestureBegin, then clears the flag so a
        // plain tap never seeks.
        if (MediaController.isGestureActive(controller)) {
            MediaController.setGestureActive(controller, false);
            MediaController.getPlayerListener(controller).seekTo(MediaController.getLastPosition(controller));
        }
    }

    @Override
    public final void onLeftSlide(float percent) {
        // The slide percent is added to the brightness captured at gesture start, not to the last
        // adjusted value.
        MediaController.adjustBrightness(controller, MediaController.getBrightness(controller) + percent);
    }

    @Override
    public final void onRightSlide(float percent) {
        // 根据百分比改变音量
        float distance = (float) (MediaController.getMaxVolume(controller) * percent);
        int volume = (int) distance + MediaController.getVolume(controller);
        MediaController.adjustVolume(controller, volume);
    }

    @Override
    public final void onSingleTap() {
        if (MediaController.isShowing(controller)) {
            controller.hide();
        } else {
            controller.show();
        }
    }

    @Override
    public final void onDoubleTap() {
        MediaController.switchVideoMode(controller, true, true);
    }

    @Override
    public final void onScale(float percent, int state) {
        switch (state) {
            // State 0 begins a pinch by resetting video mode and applying it. State 1 shows the
            // scale the player returns as a percentage, so 1.25 is shown as 125%.
            case 0: {
                // 手势开始缩放回调
                MediaController.resetVideoMode(controller, 1);
                MediaController.getPlayerListener(controller).toggleVideoMode(MediaController.getVideoMode(controller));
                break;
            }
            case 1: {
                float size = MediaController.getPlayerListener(controller).scale(percent);
                int percentScore = (int) (size * 100);
                MediaController.showOperationInfo(controller, percentScore + "%", 500L);
                break;
            }
            default:
                break;
        }
    }
}
