/*
 * Wraps a share listener so that each of the four callbacks first dismisses the share dialog and
 * then passes the same arguments to the wrapped listener, if there is one. With a null listener,
 * the callbacks only close the dialog.
 */
package unnamed;

import cn.pelrito.ytcore.YtCore;
import cn.pelrito.ytcore.YtShareDialog;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.YtPlatform;

public final class DismissingShareListener extends YtShareListener {
	private final YtShareDialog dialog;
	private final YtShareListener listener;

	public DismissingShareListener(YtCore core, YtShareDialog dialog, YtShareListener l) {
		this.dialog = dialog;
		this.listener = l;
	}
	
	@Override
	public void onSuccess(YtPlatform platform, String response) {
		dialog.dismiss();
		if (listener != null) {
			listener.onSuccess(platform, response);
		}
	}

	@Override
	public void onPreShare(YtPlatform platform) {
		// The dialog closes as soon as sharing starts, before any result callback arrives.
		dialog.dismiss();
		if (listener != null) {
			listener.onPreShare(platform);
		}
	}

	@Override
	public void onError(YtPlatform platform, String error) {
		dialog.dismiss();
		if (listener != null) {
			listener.onError(platform, error);
		}
	}

	@Override
	public void onCancel(YtPlatform platform) {
		dialog.dismiss();
		if (listener != null) {
			listener.onCancel(platform);
		}
	}
}
