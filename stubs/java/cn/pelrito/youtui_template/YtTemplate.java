// Stand-in for the YouTui share SDK's YtTemplate: the share popup's settings, platforms, contents and listeners; show() opens the app's WhiteGridTemplate.
package cn.pelrito.youtui_template;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import cn.pelrito.ytcore.YtCore;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class YtTemplate {
	/** The popup on screen, closed by dismiss(). */
	private static YTBasePopupWindow shown;
	private final Activity activity;
	private int templateType;
	private boolean hasAct;
	private ShareData shareData;
	/** The platforms offered, in the order they were added. */
	private final LinkedHashSet<YtPlatform> platforms = new LinkedHashSet<YtPlatform>();
	private final HashMap<YtPlatform, ShareData> dataMap = new HashMap<YtPlatform, ShareData>();
	private final HashMap<YtPlatform, YtShareListener> listenerMap = new HashMap<YtPlatform, YtShareListener>();

	/** Points the SDK at the app's resources. The rewards service is never on, so nothing else starts. */
	public static void init(Activity activity) {
		YtCore.res = activity.getResources();
		YtCore.packName = activity.getPackageName();
	}

	public static void release(Activity activity) {
		dismiss();
	}

	public static void dismiss() {
		YTBasePopupWindow popup = shown;
		shown = null;
		if (popup != null) popup.dismiss();
	}

	/** The running rewards campaign: none, the service is never on. */
	public static String getActionName() {
		return null;
	}

	public YtTemplate(Activity activity, int templateType, boolean hasAct) {
		this.activity = activity;
		this.templateType = templateType;
		this.hasAct = hasAct;
		if (YtCore.res == null) init(activity);
	}

	public void setShareData(ShareData shareData) { this.shareData = shareData; }
	public void setTemplateType(int templateType) { this.templateType = templateType; }
	public void setHasAct(boolean hasAct) { this.hasAct = hasAct; }

	public void addData(YtPlatform platform, ShareData data) {
		platforms.add(platform);
		dataMap.put(platform, data);
	}

	public void addListener(YtPlatform platform, YtShareListener listener) {
		platforms.add(platform);
		listenerMap.put(platform, listener);
	}

	/** The content for a platform: its own if one was added, else the template's. */
	public ShareData getData(YtPlatform platform) {
		return dataMap.containsKey(platform) ? dataMap.get(platform) : shareData;
	}

	public YtShareListener getListener(YtPlatform platform) {
		return listenerMap.get(platform);
	}

	/** Type 1 is the white grid; any other type the black grid. */
	public void show() {
		dismiss();
		ArrayList<String> names = new ArrayList<String>();
		for (YtPlatform p : platforms) names.add(p.getName());
		WhiteGridTemplate popup = templateType == 1
				? new WhiteGridTemplate(activity, hasAct, this, shareData, names)
				: new BlackGridTemplate(activity, hasAct, this, shareData, names);
		popup.show();
		shown = popup;
	}

	public boolean isOnAction() { return false; }
	public boolean isScreencapVisible() { return true; }
	public boolean isDismissAfterShare() { return true; }
	/** 0: the popup's height follows its platform count. */
	public int getPopwindowHeight() { return 0; }
	/** 0: the SDK's own popup animation. */
	public int getAnimationStyle() { return 0; }
	public int getViewType() { return templateType; }
	/** The file the screen capture is written to (TemplateUtil), which the editor opens. */
	public String getCapData() { return TemplateUtil.getCapPath(activity); }
}
