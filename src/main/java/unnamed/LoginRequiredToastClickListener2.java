/*
 * On any click, shows a short toast saying that login is needed to use this effect; no state is
 * changed.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

public final class LoginRequiredToastClickListener2 implements View.OnClickListener {
	
	private VideoActivity activity;
	
	public LoginRequiredToastClickListener2(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Common.showShortToast("登录才可以使用此特效哦", activity);
	}
}
