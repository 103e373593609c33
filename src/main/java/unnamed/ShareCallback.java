/*
 * Share listener that ShareClickListener registers for each of its platforms. A completed share
 * tells the activity through getDetailShared and closes the share panel. Before a share starts,
 * the panel is closed only when the activity's share-finished flag is false. Errors and
 * cancellations are only logged.
 */
package unnamed;

import android.util.Log;

import cn.pelrito.youtui_template.YtTemplate;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.YtPlatform;

import com.lordetor.player.video.VideoActivity;

final class ShareCallback extends YtShareListener {
	private ShareClickListener s;

	ShareCallback(ShareClickListener sc) {
		super();
		s = sc;
	}

	@Override
	public final void onSuccess(YtPlatform platform, String message) {
		s.activity.getDetailShared();
		Log.w("Shared onSuccess", platform.getName());
		YtTemplate.dismiss();
	}

	@Override
	public final void onPreShare(YtPlatform publishPlatform) {
		if (!VideoActivity.isShareFinished(s.activity)) {
			YtTemplate.dismiss();
		}
		Log.w("Shared onPreShare", publishPlatform.getName());
	}

	@Override
	public final void onError(YtPlatform platform, String message) {
		Log.w("Shared onError", platform.getName());
	}

	@Override
	public final void onCancel(YtPlatform platform) {
		Log.w("Shared Cancel", platform.getName());
	}
}
