/*
 * Routes clicks from the media controller by view id: back, play/pause, and two buttons that send
 * broadcasts through the controller's activity. Clicks on any other id are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.MediaControllerLX;

public final class MediaControllerClickListener implements View.OnClickListener {
	private MediaControllerLX controller;
	
	public MediaControllerClickListener(MediaControllerLX controller) {
		this.controller = controller;
	}
	
	public void onClick(View v) {
		switch(v.getId()) {
		
			case R.id.imagebutton_back:
			
				if(MediaControllerLX.getListener(controller) != null) {
					MediaControllerLX.getListener(controller).back();
					// Release happens only when a listener is set; with no listener, the back
					// button does nothing.
					controller.release();
				}
				
				break;
			case R.id.play_pause:
				
				controller.show();
				// show runs before the toggle, so the controls are shown on every play/pause
				// press.
				MediaControllerLX.togglePlayPause(controller);
				
				break;
			case R.id.extra_button:
				//发送弹幕
                Intent sendLX = new Intent();
				// The intent carries only an action and no extras.
				sendLX.setAction("com.liumang.action.send_lx");
				MediaControllerLX.getActivity(controller).sendBroadcast(sendLX);
				break;
			case R.id.mediacontroller_zimu_bool:
				//显示弹幕
				Intent showLX = new Intent();
				showLX.setAction("com.liumang.action.show_lx");
				// Displays Common.TanMuString for 1500 ms, then broadcasts the show action.
				MediaControllerLX.showMessage(controller, Common.TanMuString, 1500L);
				MediaControllerLX.getActivity(controller).sendBroadcast(showLX);
				break;
		}
	}
}
