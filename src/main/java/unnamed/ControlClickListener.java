/*
 * Dispatches clicks from several controller views, told apart by view id, to play/pause, the
 * stretch-or-back button, preview and the mediacontroller_zimu_bool toggle. All state sits on the
 * shared MediaController and is reached through its static accessors. Outward actions go out as
 * broadcasts from the controller's activity. Unknown ids are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.MediaController;

/**
 * Handle click events on media controller buttons.
 * A single listener is used for multiple clickable views.
 */
public final class ControlClickListener implements View.OnClickListener {

    private MediaController controller;

    public ControlClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.mediacontroller_play_pause: {
                // 播放或停止
                controller.show();
                MediaController.togglePlayPause(controller);
                break;
            }

            // While stretched, this button collapses the stretched layout instead of going back.
            // The steps mirror the stretched branch of StretchClickListener, except that the
            // quality button is hidden even when only one quality exists.
            case R.id.mediacontroller_back_button: {
                // 拉伸
                if (controller.stretch_flag) {
                    // 广播拉伸状态

                    Intent intent = new Intent();
                    intent.setAction("com.liumang.action.media.isStretch");
                    intent.putExtra("isStretch", true);
                    // Clearing the flag makes the next click on this button take the back path.
                    controller.stretch_flag = false;
                    MediaController.getActivity(controller).sendBroadcast(intent);

                    MediaController.getStretchButton(controller).setBackgroundResource(R.drawable.mediacontroller_stretch);
                    MediaController.getQualityButton(controller).setVisibility(View.GONE);
                    MediaController.getExtraLayout(controller).setVisibility(View.GONE);
                    MediaController.getBottomExtraPanel(controller).setVisibility(View.GONE);
                    MediaController.getTopPanel(controller).setBackgroundResource(R.drawable.mediacontroller_top);
                    MediaController.getBottomPanel(controller).setBackgroundResource(R.drawable.mediacontroller_bottom);

                } else {
                    // 返回
                    if (MediaController.getPlayerListener(controller) != null) {
                        MediaController.getPlayerListener(controller).back();
                        controller.release();
                    }
                }
                break;
            }
            // Preview only broadcasts; nothing on the controller changes.
            case R.id.preview: {
                Intent intent = new Intent();
                intent.setAction("com.liumang.action.send");
                MediaController.getActivity(controller).sendBroadcast(intent);


                break;
            }
            case R.id.mediacontroller_zimu_bool: {
                Intent intent = new Intent();
                intent.setAction("com.liumang.action.show");
                // The operation info shows Common.TanMuString for 1500 ms, and the broadcast goes
                // out after it.
                MediaController.showOperationInfo(controller, Common.TanMuString, 1500L);
                MediaController.getActivity(controller).sendBroadcast(intent);

                break;
            }
            default:
                break;
        }
    }
}
