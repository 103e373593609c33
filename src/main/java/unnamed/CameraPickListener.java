/*
 * Handles the camera button of the avatar dialog: it dismisses the dialog stored on the activity,
 * then launches an image-capture intent with request code 1.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;

import java.io.File;

final class CameraPickListener implements SweetAlertDialog.OnSweetClickListener {
	private AvatarPickClickListener owner;

	CameraPickListener(AvatarPickClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
		MainActivity.getAvatarDialog(owner.activity).dismiss();
		Intent imageCaptureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// Only when the activity reports the camera as enabled is a fixed temp_photo.jpg in
		// external storage recorded on the activity and passed as EXTRA_OUTPUT; without that
		// extra, the capture app returns a small bitmap in the result intent instead of writing a
		// file.
		if (MainActivity.isCameraEnabled(owner.activity)) {
			MainActivity.setTempPhotoFile(owner.activity, new File(
					Environment.getExternalStorageDirectory(),
					"temp_photo.jpg"));
			imageCaptureIntent.putExtra(
					MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(MainActivity
							.getTempPhotoFile(owner.activity)));
		}
		// Request code 1 is handed back with the capture result so the activity can tell this
		// launch apart from its other requests.
		owner.activity.startActivityForResult(imageCaptureIntent,
				1);
	}

}
