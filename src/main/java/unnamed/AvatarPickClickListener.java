/*
 * Builds and shows a warning dialog asking which avatar source to use: the cancel button opens the
 * camera and the confirm button opens the album. The dialog is stored on the activity before
 * showing, so those button listeners can fetch and dismiss it.
 */
package unnamed;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;

public final class AvatarPickClickListener implements View.OnClickListener {
	/**
	 * Package-private so CameraPickListener and AlbumPickListener can reach the activity through
	 * their owner reference.
	 */
	MainActivity activity;
	
	public AvatarPickClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		MainActivity.setAvatarDialog(activity, new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)  
	       .setTitleText("请选择头像类型")
	       .setCancelText("拍照")
	       .setConfirmText("相册")
	       .showCancelButton(true)
	       .setCancelClickListener(new CameraPickListener(this))
	       .setConfirmClickListener(new AlbumPickListener(this)));
		MainActivity.getAvatarDialog(activity).show();
	}
}
