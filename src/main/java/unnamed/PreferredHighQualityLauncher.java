/*
 * Runs when the parse response schedules it for any q_size other than 1 or 2, 800 ms after that
 * response. It dismisses the loading dialog, starts VideoActivity, and persists the quality string
 * exactly as the high-quality launcher does.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class PreferredHighQualityLauncher implements Runnable{

	private VideoParseResponseListener2 owner;
	
	PreferredHighQualityLauncher(VideoParseResponseListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		SuperAwesomeCardFragment.getLoadingDialog(owner.owner.fragment).dismiss();
		Intent videoIntent = new Intent(SuperAwesomeCardFragment.getHostActivity(owner.owner.fragment),
				VideoActivity.class);
		// Only the high list is sent as video_path; the super list reaches VideoActivity only
		// inside the quality array.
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
		editor.commit();
	}
	
}
