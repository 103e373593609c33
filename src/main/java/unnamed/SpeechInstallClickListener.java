/*
 * Click listener that dismisses its dialog, then asks the ApkInstaller to download the component
 * APK from the URL that SpeechUtility reports, saving it as SpeechService.apk.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.iflytek.cloud.SpeechUtility;
import com.lordetor.player.utils.ApkInstaller;

/**
 * Dialog 点击事件监听器。
 */
public final class SpeechInstallClickListener
	implements View.OnClickListener
{
	private final Dialog dialog;
	/**
	 * Both the download call and its context come from this installer.
	 */
	private ApkInstaller	installer;

	public SpeechInstallClickListener(ApkInstaller paramApkInstaller, Dialog paramDialog)
	{
		this.installer = paramApkInstaller;
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView)
	{
		// 隐藏该Dialog。
		dialog.dismiss();

		// 获取组件apk文件的下载链接
		String str = SpeechUtility.getUtility().getComponentUrl();

		// 下载组件apk文件
		ApkInstaller.downloadApk(installer, ApkInstaller.getContext(installer), str,
				"SpeechService.apk");
	}
}
