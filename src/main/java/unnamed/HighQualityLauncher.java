/*
 * Runs when the two-quality branch of the parse response schedules it, 800 ms after that response.
 * It closes the loading dialog and starts VideoActivity with the high-quality URL list, the full
 * quality set, and the values that the item click stored on the fragment and in Common. It then
 * saves the quality string in Common and in the fragment's preferences.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class HighQualityLauncher implements Runnable{
	
	private VideoParseResponseListener2 owner;
	
	HighQualityLauncher(VideoParseResponseListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		SuperAwesomeCardFragment.getLoadingDialog(owner.owner.fragment).dismiss();
		Intent videoIntent = new Intent(SuperAwesomeCardFragment.getHostActivity(owner.owner.fragment),
				VideoActivity.class);
		videoIntent.putExtra("video_path", SuperAwesomeCardFragment.getHighUrls(owner.owner.fragment));
		videoIntent.putExtra("video_name", Common.title);
		videoIntent.putExtra("video_quality", SuperAwesomeCardFragment.getQualityArray(owner.owner.fragment));
		videoIntent.putExtra("picImg", Common.BigImg);
		videoIntent.putExtra("goodNums", SuperAwesomeCardFragment.getGoodNums(owner.owner.fragment));
		videoIntent.putExtra("network", true);
		videoIntent.putExtra("seriesId", SuperAwesomeCardFragment.getSeriesId(owner.owner.fragment)+"");
		SuperAwesomeCardFragment.getHostActivity(owner.owner.fragment).startActivity(videoIntent);
		Common.quality_video = "高清";
		SharedPreferences.Editor editor =SuperAwesomeCardFragment.getPrefs(owner.owner.fragment).edit();
		editor.putString("video_quality", Common.quality_video);
		// commit writes synchronously, so the preference is stored before run returns.
		editor.commit();
	}
	
}
