/*
 * Click handler that opens the sliding layout. After 500 ms it posts an AnimationStartRunnable
 * built from this listener and the two image views. Clicks for which Common.isFastDoubleClick(600)
 * returns true are ignored.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.SlidingLayout;
import com.lordetor.player.video.VideoActivityLX;

public final class SlidingOpenClickListener2 implements View.OnClickListener {
    private final SlidingLayout layout;
    private final ImageView view;
    private final ImageView secondView;
    /**
     * Left package-visible, unlike the other fields. The runnable receives this listener instance,
     * not the activity.
     */
    VideoActivityLX activity;

    public SlidingOpenClickListener2(VideoActivityLX activity, SlidingLayout layout, ImageView view, ImageView secondView) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View clicked) {
        // Inside the 600 argument's window a second click neither opens the layout again nor posts
        // another runnable.
        if (!Common.isFastDoubleClick(600)) {
            layout.open();
            // The new Handler posts to the Looper of the thread that handles the click.
            final Handler mHandler = new Handler();
            mHandler.postDelayed(new AnimationStartRunnable(SlidingOpenClickListener2.this, view, secondView), 500L);
        }
    }
}
