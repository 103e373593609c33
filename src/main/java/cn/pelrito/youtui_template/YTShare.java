package cn.pelrito.youtui_template;

import android.app.Activity;

import cn.pelrito.ytcore.YtCore;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

/** Shares to the platform of a tapped grid cell. */
public class YTShare {
	private final Activity act;

	public YTShare(Activity act) {
		this.act = act;
	}

	/**
	 * The cell at position on page (pageSize cells a page) names the platform. Its listener hears
	 * onPreShare first; the platform's own content is used if the template has one.
	 */
	public void doGridShare(int position, int page, YtTemplate template, ShareData shareData, int pageSize,
			YTBasePopupWindow popup, int popupHeight) {
		YtPlatform platform = YtPlatform.get(popup.enList.get(page * pageSize + position));
		ShareData data = template.getData(platform) != null ? template.getData(platform) : shareData;
		YtShareListener listener = template.getListener(platform);
		if (listener != null) {
			listener.onPreShare(platform);
		}
		YtCore.getInstance().share(act, platform, data, listener);
	}
}
