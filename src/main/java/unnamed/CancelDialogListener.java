/*
 * Dismisses the loading dialog when its cancel button is pressed and stops the fragment's request
 * queue, which is the queue VideoItemClickListener adds the video parse request to.
 */
package unnamed;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

final class CancelDialogListener implements OnSweetClickListener {
	private VideoItemClickListener owner;
	CancelDialogListener(VideoItemClickListener videoItemClickListener) {
		owner = videoItemClickListener;
	}
	@Override
	public void onClick(SweetAlertDialog dialog) {
		dialog.dismiss();
		SuperAwesomeCardFragment.getRequestQueue(owner.fragment).stop();
		Log.d("pDialog.dismiss()", "pDialog.dismiss()");
	}
}
