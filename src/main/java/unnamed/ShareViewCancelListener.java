/*
 * Click handler that cancels the share in progress for the given share view through
 * ShareView.cancelShare, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.pelrito.ytcore.activity.ShareView;

public final class ShareViewCancelListener implements OnClickListener {
	private ShareView shareView;

	public ShareViewCancelListener(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public final void onClick(View v) {
		ShareView.cancelShare(shareView);
	}
}
