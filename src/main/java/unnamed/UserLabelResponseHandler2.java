/*
 * Turns the user-label reply into the default channel layout and then leaves the login screen.
 * Slot 0 is a fixed home entry, slots 1 to 5 are user channels from Data.data1, and slots 6 to 10
 * are other channels from Data.data2. Each non-home slot's id goes into the channel editor held by
 * LoginFragment, which is committed after the loop. This depends on LoginResponseHandler3 having
 * created that editor and fresh ChannelManage lists before posting the request. On API 14 or later
 * it opens MainActivity; otherwise, or on a bad code or parse error, it shows a toast and closes
 * the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lordetor.player.MainActivity;
import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.down.VideoListDataBase;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.lordetor.player.welcomelayer.LoginFragment;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class UserLabelResponseHandler2 extends AsyncHttpResponseHandler {
	private LoginResponseHandler3 loginHandler;
	
	UserLabelResponseHandler2(LoginResponseHandler3 loginHandler){
		this.loginHandler = loginHandler;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		Common.showShortToast("服务器连接失败", this.loginHandler.fragment.getActivity());
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		new FileService(this.loginHandler.fragment.getActivity());
		LoginFragment.setUserLabelJson(this.loginHandler.fragment, new String(responseBody));
		LoginFragment.setUserLabelJson(this.loginHandler.fragment, Common.decodeUnicode(LoginFragment.getUserLabelJson(loginHandler.fragment)));
		Log.d("json", LoginFragment.getUserLabelJson(this.loginHandler.fragment));
		try {
			JSONObject result = new JSONObject(LoginFragment.getUserLabelJson(loginHandler.fragment));
			// Any code other than 1000 shows an error toast and closes the activity. The loading
			// dialog is not dismissed on that path.
			if (result.getString("Code").equals("1000")) {
				JSONObject data = result.getJSONObject("Data");
				
				// data1 and data2 each need at least five entries. With fewer, the loop throws
				// JSONException, the catch below shows the error toast, and the editor is never
				// committed.
				JSONArray userChannelArray = data.getJSONArray("data1");
				
				JSONArray otherChannelArray = data.getJSONArray("data2");
				
				Log.d("chanel_arrays_one ", new StringBuilder(
						String.valueOf(userChannelArray.length())).toString());
				Log.d("chanel_arrays_two ", new StringBuilder(
						String.valueOf(otherChannelArray.length())).toString());
				// Slot 0 is the home page, 1-5 come from data1, 6-10 from data2
				for (int num = 0; num < 11; num++) {
					// Slot num reads data1[num - 1], so slot 1 uses element 0 and slot 5 uses
					// element 4.
					if ((num != 0) && (num <= 5)) {
						LoginFragment.setLabelName(this.loginHandler.fragment, userChannelArray
								.getJSONObject(num - 1).getString("labelName"));

						LoginFragment.setLabelId(this.loginHandler.fragment, userChannelArray
								.getJSONObject(num - 1).getInt("id"));
						// The key is the slot number as text. For example, slot 3 with id 42
						// stores key "3" with value "chaneal_42".
						LoginFragment.getChannelEditor(this.loginHandler.fragment).putString(
								num + "",
								"chaneal_" + LoginFragment.getLabelId(this.loginHandler.fragment));
						Log.d(num + "",
								"chaneal_" + LoginFragment.getLabelId(this.loginHandler.fragment));
					} else if (num > 5) {
						// Slots 6 to 10 read data2[num - 6], so slot 6 uses element 0 and slot 10
						// uses element 4.
						LoginFragment.setLabelName(this.loginHandler.fragment, otherChannelArray
								.getJSONObject(num - 6).getString("labelName"));

						LoginFragment.setLabelId(this.loginHandler.fragment, otherChannelArray
								.getJSONObject(num - 6).getInt("id"));
						LoginFragment.getChannelEditor(this.loginHandler.fragment).putString(
								num + "",
								"chaneal_" + LoginFragment.getLabelId(this.loginHandler.fragment));
						Log.d(num + "",
								"chaneal_" + LoginFragment.getLabelId(this.loginHandler.fragment));
					}
					// The second chain reads back the label name and id the first chain just
					// handed to the fragment. Slot 0 uses fixed values instead.
					if (num == 0) {
						ChannelManage.defaultUserChannels.add(new ChannelItem(
								1, "主页", 1, 1, 0));
						Log.d("zhuye:" + num, num + ":主页");
					} else if (num > 5) {
						// The other-channel order is incremented before each use, so its value
						// grows by one per slot from 6 to 10. The starting value comes from
						// LoginFragment.
						LoginFragment.setOtherChannelOrder(this.loginHandler.fragment,
								LoginFragment.getOtherChannelOrder(this.loginHandler.fragment) + 1);
						ChannelManage.defaultOtherChannels
								.add(new ChannelItem(num, LoginFragment
										.getLabelName(this.loginHandler.fragment), LoginFragment
										.getOtherChannelOrder(this.loginHandler.fragment), 0, LoginFragment
										.getLabelId(this.loginHandler.fragment)));
						Log.d("yin:" + num, num + ":"
								+ LoginFragment.getLabelName(this.loginHandler.fragment));
					} else if ((num > 0) && (num <= 5)) {
						// User channels use their slot number as their order and pass 1 as the
						// fourth argument, where other channels pass 0.
						ChannelManage.defaultUserChannels
								.add(new ChannelItem(num, LoginFragment
										.getLabelName(this.loginHandler.fragment), num, 1, LoginFragment
										.getLabelId(this.loginHandler.fragment)));
						Log.d("xian:" + num, num + ":"
								+ LoginFragment.getLabelName(this.loginHandler.fragment));
					}
				}
				// Committed once, after all ten slot keys are written. An exception inside the
				// loop skips this commit.
				LoginFragment.getChannelEditor(this.loginHandler.fragment).commit();
				VideoListDataBase
						.getInstance(this.loginHandler.fragment.getActivity());
				LoginFragment.setSdkVersion(this.loginHandler.fragment, Build.VERSION.SDK_INT);
				// API level 14 is Android 4.0. Older devices get a toast and exit, even though the
				// channel data was already saved above.
				if (LoginFragment.getSdkVersion(this.loginHandler.fragment) >= 14) {
					if ((LoginFragment.getDialog(this.loginHandler.fragment) != null)
							&& (LoginFragment.getDialog(this.loginHandler.fragment).isShowing())) {
						LoginFragment.getDialog(this.loginHandler.fragment).dismiss();
					}
					Intent intent = new Intent();
					intent.setClass(
							this.loginHandler.fragment.getActivity(),
							MainActivity.class);
					this.loginHandler.fragment.startActivity(intent);
					// Called right after startActivity so the fade animations apply to that
					// transition.
					this.loginHandler.fragment.getActivity().overridePendingTransition(
							android.R.anim.fade_in,
							android.R.anim.fade_out);
					this.loginHandler.fragment.getActivity().finish();
				} else {
					Common.showShortToast("榴芒只支持4.0以上哦~赶快升级系统吧",
							this.loginHandler.fragment.getActivity());
					this.loginHandler.fragment.getActivity().finish();
				}
			} else {
				Common.showShortToast("榴芒接受信息错误，程序退出",
						this.loginHandler.fragment.getActivity());
				this.loginHandler.fragment.getActivity().finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the non-1000 branch, this error path dismisses the loading dialog before the
			// toast and exit.
			if ((LoginFragment.getDialog(this.loginHandler.fragment) != null)
					&& (LoginFragment.getDialog(this.loginHandler.fragment).isShowing())) {
				LoginFragment.getDialog(this.loginHandler.fragment).dismiss();
			}
			Common.showShortToast("榴芒接受信息错误，程序退出",
					this.loginHandler.fragment.getActivity());
			this.loginHandler.fragment.getActivity().finish();
		}
	}
}
