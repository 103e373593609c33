/*
 * Handles a tap on an episode row by reading the entry at that list position from the activity's
 * episode JSON array. It stores the entry's title in Common.title and pauses playback if the video
 * is running. It then opens a cancelable loading dialog whose bar color an EpisodeLoadingTimer
 * cycles, refreshes the controller's grid when a controller exists, and passes the entry's
 * seriesId and vId to the activity's qieNewhuanJj.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

import org.json.JSONException;

public final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Package-private so that EpisodeLoadingTimer can reach the activity through this listener.
	 */
	VideoActivity activity;

	public EpisodeItemClickListener(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		// A missing entry or key throws JSONException, which is only printed. If the exception
		// comes from the final call, the loading dialog has already been shown and stays open.
		try {
			Common.title = VideoActivity.getEpisodeArray(activity)
					.getJSONObject(position).getString("title");
			if (VideoActivity.getPlayer(activity).isPlaying()) {
				VideoActivity.pauseVideo(activity);
			}
			// The dialog has to be stored before the timer starts, because every tick recolors
			// whichever dialog the activity holds at that moment.
			VideoActivity.setLoadingDialog(activity, new SweetAlertDialog(
					activity, SweetAlertDialog.PROGRESS_TYPE)
					.setTitleText("加载中......"));

			VideoActivity.getLoadingDialog(activity).show();
			VideoActivity.getLoadingDialog(activity).setCancelable(true);
			new EpisodeLoadingTimer(this, 5600, 10000).start();
			if (VideoActivity.getController(activity) != null) {
				VideoActivity.getController(activity).setGridViewValue();
				VideoActivity.getPlayer(activity)
						.getCurrentPosition();
			}
			activity.qieNewhuanJj(VideoActivity.getEpisodeArray(activity)
					.getJSONObject(position).getString("seriesId"),
					VideoActivity.getEpisodeArray(activity)
							.getJSONObject(position).getString("vId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
