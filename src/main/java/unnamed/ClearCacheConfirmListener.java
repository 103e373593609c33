/*
 * Runs when the user confirms the clear-cache dialog. It empties the three download stores,
 * deletes the cache directory tree, recreates the empty offline cache directory under external
 * storage, shows a success toast and finally dismisses the dialog.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;
import com.lordetor.player.down.DownloadDBHelper;
import com.lordetor.player.down.VideoListDownDB;
import com.lordetor.player.down.VideoListDwIn;
import com.lordetor.player.utils.Common;

import java.io.File;

final class ClearCacheConfirmListener implements SweetAlertDialog.OnSweetClickListener {
	private DrawerItemClickListener owner;

	ClearCacheConfirmListener(DrawerItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
		VideoListDwIn.getInstance(owner.activity).deleteAllData();
		VideoListDownDB.getInstance(owner.activity).deleteAllData();
		new DownloadDBHelper(owner.activity).deleteAllData();
		Common.delete(new File(
				MainActivity.getCacheDirPath(owner.activity)));
		// The offline directory is deleted along with the cache only if it lies inside it; either
		// way it is recreated here, and mkdirs also creates a missing LordeTor parent.
		String onlineDirPath = MainActivity.getExternalDir(owner.activity)
				.getPath() + "/LordeTor/Cache/";
		File onlineDir = new File(onlineDirPath);
		if (!onlineDir.exists()) {
			onlineDir.mkdirs();
		}
		Common.showShortToast("清理成功", owner.activity);
		sweetAlertDialog.dismiss();
	}
}
