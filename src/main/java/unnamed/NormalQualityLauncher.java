/*
 * Runs when the single-quality branch of the parse response schedules it, 800 ms after that
 * response. It closes the loading dialog and starts VideoActivity with the normal-quality URL
 * list, the quality set, and the title, image, goodNums and seriesId stored earlier by the item
 * click. It then writes the quality string to Common and to the fragment's preferences.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class NormalQualityLauncher implements Runnable{
		private VideoParseResponseListener2 owner;
		
		NormalQualityLauncher(VideoParseResponseListener2 owner) {
			this.owner = owner;
		}

		@Override
		public final void run() {
			SuperAwesomeCardFragment.getLoadingDialog(owner.owner.fragment).dismiss();
			Intent videoIntent = new Intent(SuperAwesomeCardFragment.getHostActivity(owner.owner.fragment),
					VideoActivity.class);
			videoIntent.putExtra("video_path", SuperAwesomeCardFragment.getNormalUrls(owner.owner.fragment));
			videoIntent.putExtra("video_name", Common.title);
			videoIntent.putExtra("video_quality", SuperAwesomeCardFragment.getQualityArray(owner.owner.fragment));
			videoIntent.putExtra("picImg", Common.BigImg);
			videoIntent.putExtra("goodNums", SuperAwesomeCardFragment.getGoodNums(owner.owner.fragment));
			videoIntent.putExtra("seriesId", SuperAwesomeCardFragment.getSeriesId(owner.owner.fragment)+"");
			videoIntent.putExtra("network", true);
			SuperAwesomeCardFragment.getHostActivity(owner.owner.fragment).startActivity(videoIntent);
			// Stores the same quality string as the other two launchers, then persists it under
			// the video_quality key with a synchronous commit.
			Common.quality_video = "高清";
			SharedPreferences.Editor editor =SuperAwesomeCardFragment.getPrefs(owner.owner.fragment).edit();
			editor.putString("video_quality", Common.quality_video);
			editor.commit();
		}
		
	}
