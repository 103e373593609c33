package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;

/**
 * "相册" in the avatar dialog: closes it and lets the user pick a picture from the gallery
 * (request 2).
 */
final class AlbumPickListener implements SweetAlertDialog.OnSweetClickListener {
	private AvatarPickClickListener owner;

	AlbumPickListener(AvatarPickClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		MainActivity.getAvatarDialog(owner.activity).dismiss();
		Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		owner.activity.startActivityForResult(pick, 2);
	}
}
