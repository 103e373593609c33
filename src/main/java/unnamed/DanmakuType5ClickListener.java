/*
 * Handles a click that selects the first of four danmaku-type buttons. It puts the top-on image on
 * the first button and off images on the other three, then stores 5 under "uTanMuType" in the
 * activity's preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class DanmakuType5ClickListener implements View.OnClickListener {
    private VideoActivityLX activity;
    private final ImageButton firstButton, secondButton, thirdButton, fourthButton;

    public DanmakuType5ClickListener(VideoActivityLX activity, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final void onClick(View view) {
        // Every button is reset explicitly rather than only the last one selected. The listener
        // does not need to know the earlier choice.
        this.firstButton.setBackgroundResource(R.drawable.danmu_type_top_on);
        this.secondButton.setBackgroundResource(R.drawable.danmu_type_scroll_off);
        this.thirdButton.setBackgroundResource(R.drawable.danmu_type_bottom_off);
        this.fourthButton.setBackgroundResource(R.drawable.danmu_type_special_off);
        // The integer 5 is the value read back from "uTanMuType". The other listeners write 1, 4
        // and 7 to the same key.
        final SharedPreferences.Editor editor = VideoActivityLX.getPreferences(this.activity).edit();
        editor.putInt("uTanMuType", 5);
        editor.commit();
    }
}
