package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivityLX;

public final class DanmakuType1ClickListener implements View.OnClickListener {
    private VideoActivityLX activity;
    private final ImageButton firstButton, secondButton, thirdButton, fourthButton;

    public DanmakuType1ClickListener(VideoActivityLX activity, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final void onClick(View view) {
        this.firstButton.setBackgroundResource(2130837860);
        this.secondButton.setBackgroundResource(2130837868);
        this.thirdButton.setBackgroundResource(2130837858);
        final SharedPreferences.Editor editor = VideoActivityLX.getPreferences(this.activity).edit();
        this.fourthButton.setBackgroundResource(2130837839);
        editor.putInt("uTanMuType", 1);
        editor.commit();
    }
}
