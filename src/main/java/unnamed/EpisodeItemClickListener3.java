/*
 * Responds to a tap on an episode grid cell. It records the 1-based episode index on the activity
 * and pauses playback if needed. It then shows a new cancelable loading dialog, starts the
 * progress-colour timer, and asks the activity to switch to the tapped item's VStr.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.video.VideoActivity;

public final class EpisodeItemClickListener3 implements AdapterView.OnItemClickListener {
	VideoActivity activity;
	public EpisodeItemClickListener3(VideoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

		//当前video_select_page和第一个集数的video_select_page是否一致
		 if(activity.video_select_page == activity.videoGridDataAdapter.get(0).getVido_select_page()){
			 // Page bookkeeping runs only when the current page matches the first item's page and
			 // the tap is not on that item's selected index; otherwise only isVideoSelect changes.
			 if(activity.videoGridDataAdapter.get(0).getIsSelectJuji() != position){
				 Log.d("!=", "!=");
				 if(activity.last_video_select_page == 0){
					 activity.video_select_page = activity.videoGridDataAdapter.get(0).getVido_select_page();
				 }else{
					 activity.video_select_page = activity.last_video_select_page + 1;
				 }
				 // Positions are 0-based and the stored values are 1-based, so tapping position 2
				 // stores 3.
				 activity.last_video_select_page = position +1;
				 activity.isVideoSelect = position + 1;
				 Log.d("vido_select_page", activity.video_select_page + "");
				 Log.d("isVideoSelect", activity.isVideoSelect  + "");
			 }
		}else{
			 Log.d("==", "==");
			 activity.isVideoSelect = position + 1;
			 Log.d("isVideoSelect", activity.isVideoSelect + "");
		}
		activity.videoView.getCurrentPosition();
		activity.mediaController.setGridViewValue();
		if (activity.mplayer.isPlaying()) {
			activity.pauseVideo();
		}

		// A fresh dialog replaces mLoadDialog on every tap, so later dismiss calls act on this
		// one.
		activity.mLoadDialog = new SweetAlertDialog(activity,
				SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中......");
		activity.mLoadDialog.show();
		activity.mLoadDialog.setCancelable(true);
		// 7*800 gives 5600 ms as the timer's first argument and 10000 as its second.
		new ProgressColorTimer5(this,7*800, 10000).start();
		activity.qiehuanJj(activity.vid,activity.videoGridDataAdapter.get(position).getVStr());

		Log.d("videoGridData_List", activity.videoGridDataAdapter.toString());
	}
}
