/*
 * Feeds every touch on the controller's view to its gesture detector and, for moves it does not
 * consume, schedules the bar to hide.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lordetor.player.video.MediaController;

public final class MediaTouchListener implements View.OnTouchListener {

    private MediaController controller;

    public MediaTouchListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MediaController.getGestures(controller).onTouchEvent(event)) {

            Toast.makeText(MediaController.getActivity(controller), "true", 200).show();
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The ready flag limits this to one hide per arming: the pending hide is
                    // replaced by one 100 ms out and the flag is cleared.
                    if (controller.ready) {
                        MediaController.getHandler(controller).removeMessages(2);
                        MediaController.getHandler(controller).sendEmptyMessageDelayed(2, 100);
                        controller.ready = false;
                    }
                    break;
                default:
                    break;
            }
        }

        // Returning true claims the whole touch stream, so later events of the gesture keep
        // arriving here.
        return true;
    }

}
