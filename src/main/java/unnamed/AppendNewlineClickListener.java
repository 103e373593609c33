/*
 * Click handler that appends the two characters "/n" to the end of the text in the activity's
 * input field, which it gets from VideoActivityLX.getInputEditText, keeping the existing text.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivityLX;

public final class AppendNewlineClickListener implements View.OnClickListener {
    private VideoActivityLX activity;

    public AppendNewlineClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoActivityLX.getInputEditText(this.activity).getText().append("/n");
    }
}
