/*
 * Receives the result of the forced update check started from drawer row 5. Status 0 shows the
 * update dialog and sets Common.isNewUpate, statuses 1 to 3 each show a short toast, and any other
 * status does nothing.
 */
package unnamed;

import com.lordetor.player.utils.Common;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResponseListener implements UmengUpdateListener {
	private DrawerItemClickListener owner;

	UpdateResponseListener(DrawerItemClickListener owner) {
		this.owner = owner;
	}

	@Override
		public final void onUpdateReturned(int updateStatus,
				UpdateResponse updateInfo) {
			switch (updateStatus) {
			case 0: // has update
				// The dialog is shown with the application context rather than the activity
				// itself.
				UmengUpdateAgent.showUpdateDialog(owner.activity
						.getApplicationContext(), updateInfo);
				// The flag is only ever set to true here; nothing in this listener resets it.
				Common.isNewUpate = true;
				break;
			case 1: // has no update
				Common.showShortToast("您已经是最新版", owner.activity);
				break;
			case 2: // none wifi
				Common.showShortToast("没有wifi连接， 只在wifi下更新",
						owner.activity);
				break;
			case 3: // time out
				Common.showShortToast("超时", owner.activity);
				break;
			}
		}
}
