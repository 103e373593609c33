/*
 * Posted 800 ms after VideoParseResponseListener gets a reply whose q_size is neither 1 nor 2. It
 * closes the loading dialog and starts VideoActivity with URL arrays, the QualityVideoArray and
 * the video details as extras, then saves the quality label in preferences. All values are read
 * from the fragment and from the static Common fields that VideoItemClickListener fills.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class PlaySuperQualityRunnable implements Runnable {
	private VideoParseResponseListener parseListener;

	PlaySuperQualityRunnable(VideoParseResponseListener videoParseResponseListener) {
		parseListener = videoParseResponseListener;
	}

	@Override
	public void run() {
		SuperAwesomeCardFragment.getLoadingDialog(parseListener.outer.fragment).dismiss();
		Intent intent = new Intent(SuperAwesomeCardFragment.getHostActivity(parseListener.outer.fragment),
				VideoActivity.class);
		// video_path takes the array from getHighUrls; the super-level URLs reach the player only
		// inside the QualityVideoArray extra.
		intent.putExtra("video_path", SuperAwesomeCardFragment.getHighUrls(parseListener.outer.fragment));
		intent.putExtra("video_name", Common.title);
		intent.putExtra("video_quality", SuperAwesomeCardFragment.getQualityArray(parseListener.outer.fragment));
		intent.putExtra("picImg", Common.BigImg);
		intent.putExtra("goodNums", SuperAwesomeCardFragment.getGoodNums(parseListener.outer.fragment));
		intent.putExtra("network", true);
		// Appending "" sends seriesId as a String extra rather than an int.
		intent.putExtra("seriesId", SuperAwesomeCardFragment.getSeriesId(parseListener.outer.fragment) + "");
		SuperAwesomeCardFragment.getHostActivity(parseListener.outer.fragment).startActivity(intent);
		Common.quality_video = "高清";
		SharedPreferences.Editor editor = SuperAwesomeCardFragment.getPrefs(parseListener.outer.fragment).edit(); // 提取Editor
		editor.putString("video_quality", Common.quality_video);
		editor.commit(); // 提交修改
	}
}
