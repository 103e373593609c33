/*
 * Handles a tap on an episode in the grid. It records the chosen episode and page on the activity,
 * pauses playback, and shows a loading dialog that ProgressColorTimer4 colours. It then asks the
 * activity to switch to that episode through qiehuanJj. The first element of the video grid list
 * holds the stored page and selected episode, and these decide whether the page and current
 * episode are updated.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.utils.VideoGirdData;
import com.lordetor.player.video.VideoActivity;

final class EpisodeItemClickListener2 implements AdapterView.OnItemClickListener
{
	/**
	 * Package-visible so that ProgressColorTimer4 can reach the activity through it.
	 */
	VideoInfoHandler panel;

	EpisodeItemClickListener2(VideoInfoHandler panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, final int position, long id)
	{
		// On the stored page, tapping the already selected episode changes no selection state, but
		// the reload below still runs.
		if (VideoActivity.getVideoSelectPage(panel.activity) ==
				VideoActivity.getVideoGridList(panel.activity)
				.get(0).getVido_select_page())
		{
			if ((VideoActivity.getVideoGridList(panel.activity)
					.get(0).getIsSelectJuji())
					!= position)
			{
				Log.d("!=", "!=");

				// A pending page of 0 keeps the stored page. Otherwise the page becomes pending +
				// 1; for example, pending 2 gives page 3.
				if (VideoActivity.getPendingPage(panel.activity) == 0)
				{
					VideoActivity.setVideoSelectPage(
							panel.activity,
							VideoActivity.getVideoGridList(panel.activity)
							.get(0).getVido_select_page());
				}
				else
				{
					VideoActivity
					.setVideoSelectPage(
							panel.activity,
							VideoActivity.getPendingPage(panel.activity) + 1);
				}

				// Grid positions are zero-based and episodes are one-based, so position 0 is
				// episode 1.
				VideoActivity.setCurrentJuji(panel.activity, position + 1);
				VideoActivity.setSelectedEpisode(panel.activity, position + 1);
				Log.d("vido_select_page", String.valueOf(VideoActivity.getVideoSelectPage(panel.activity)));
				Log.d("isVideoSelect", String.valueOf(VideoActivity.getSelectedPosition(panel.activity)));
			}
		}
		else
		{
			Log.d("==", "==");

			VideoActivity.setSelectedEpisode(panel.activity, position + 1);
			Log.d("isVideoSelect", String.valueOf(VideoActivity.getSelectedPosition(panel.activity)));
		}

		VideoActivity.getPlayer(panel.activity).getCurrentPosition();
		VideoActivity.getController(panel.activity).setGridViewValue();

		if (VideoActivity.getPlayer(panel.activity).isPlaying())
		{
			VideoActivity.pauseVideo(panel.activity);
		}

		VideoActivity.setLoadingDialog(panel.activity,
				new SweetAlertDialog(panel.activity, SweetAlertDialog.PROGRESS_TYPE)
				.setTitleText("加载中......"));
		VideoActivity.getLoadingDialog(panel.activity).show();
		VideoActivity.getLoadingDialog(panel.activity).setCancelable(true);
		// The timer ignores the durations passed here and always uses 5600 ms in total with a
		// 10000 ms interval.
		new ProgressColorTimer4(this, 5600, 10000).start();

		// The episode string comes from the grid list at the tapped position, so that position
		// must exist in the list.
		panel.activity
		.qiehuanJj(
				panel.activity.sourceId,
				VideoActivity.getVideoGridList(panel.activity)
				.get(position).getVStr());
		Log.d("videoGridData_List", VideoActivity.getVideoGridList(panel.activity).toString());
	}
}
