/*
 * Click handler that finishes the VideoActivityLX passed at construction, which closes it through
 * the normal activity finish path.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivityLX;

public final class CloseActivityClickListener implements View.OnClickListener {
    private VideoActivityLX activity;

    public CloseActivityClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
