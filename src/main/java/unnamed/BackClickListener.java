/*
 * Click listener that sends a view click to the channel activity's onBackPressed, so the button
 * acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.chealActivity.ChannelActivity;

/**
 * 返回按钮
 */
public final class BackClickListener implements View.OnClickListener {
    private ChannelActivity activity;

    public BackClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
