/*
 * On click it fills a new ShareData from Common.title, Common.BigImg and Common.vid, stores it on
 * the activity and opens a new YtTemplate that carries it. The activity's share flag is set to
 * false before the template is built. A ShareCallback created here receives the platform results.
 */
package unnamed;

import android.view.View;

import cn.pelrito.youtui_template.YtTemplate;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

public final class ShareClickListener implements View.OnClickListener {
	VideoActivity activity;

	public ShareClickListener(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		// picpath is assigned first because setImage below reads it back from the activity.
		activity.picpath = Common.BigImg;
		VideoActivity.setShareData(activity, new ShareData());
		VideoActivity.getShareData(activity).setAppShare(false);
		VideoActivity.getShareData(activity).setDescription("青柚分享");
		VideoActivity.getShareData(activity).setTitle(Common.title);
		VideoActivity.getShareData(activity).setText(Common.title);
		VideoActivity.getShareData(activity).setImage(1, activity.picpath);
		VideoActivity.getShareData(activity).setTargetId(String.valueOf(100));
		VideoActivity.getShareData(activity).setPublishTime("2013-02-05");
		// The target URL is a fixed prefix followed by Common.vid and .html, so a vid of 42 makes
		// the path end in 42.html.
		VideoActivity.getShareData(activity).setTargetUrl(
				"http://app.videoshare.example/video/view/" + Common.vid + ".html");
		VideoActivity.setShareEnabled(activity, false);
		VideoActivity.setTemplate(activity,new YtTemplate(activity,
				1, false));
		VideoActivity.getTemplate(activity).setShareData(
				VideoActivity.getShareData(activity));
		// A single callback instance listens on all four platforms, while only two of them receive
		// the share data through addData.
		ShareCallback sc = new ShareCallback(this);
		VideoActivity.getTemplate(activity).addData(YtPlatform.PLATFORM_WECHAT,
				VideoActivity.getShareData(activity));
		VideoActivity.getTemplate(activity).addData(
				YtPlatform.PLATFORM_WECHATMOMENTS,
				VideoActivity.getShareData(activity));
		VideoActivity.getTemplate(activity).addListener(YtPlatform.PLATFORM_WECHAT,
				sc);
		VideoActivity.getTemplate(activity).addListener(YtPlatform.PLATFORM_QQ,
				sc);
		VideoActivity.getTemplate(activity).addListener(YtPlatform.PLATFORM_QZONE,
				sc);
		VideoActivity.getTemplate(activity).addListener(
				YtPlatform.PLATFORM_WECHATMOMENTS, sc);
		VideoActivity.getTemplate(activity).setTemplateType(1);
		VideoActivity.getTemplate(activity).setHasAct(false);
		VideoActivity.getTemplate(activity).show();
	}
}
