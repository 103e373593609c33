/*
 * Click handler for the large text-size option. It switches the small button to its off image and
 * the big button to its on image, then stores 40.0F under "uTextSize". The small-size listener
 * writes 30.0F to the same key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class LargeTextSizeClickListener implements View.OnClickListener {
    private VideoActivityLX activity;
    private final ImageButton firstButton;
    private final ImageButton secondButton;

    public LargeTextSizeClickListener(VideoActivityLX activity, ImageButton firstButton, ImageButton secondButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onClick(View view) {
        // Both buttons are set on every click, so exactly one size shows as selected.
        this.firstButton.setBackgroundResource(R.drawable.danmu_size_small_off);
        this.secondButton.setBackgroundResource(R.drawable.danmu_size_big_on);
        final SharedPreferences.Editor editor = VideoActivityLX.getPreferences(this.activity).edit();
        // The float 40.0F replaces any earlier size. Commit saves it synchronously before onClick
        // returns.
        editor.putFloat("uTextSize", 40.0F);
        editor.commit();
    }
}
