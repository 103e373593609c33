/*
 * Processes the login server's reply and drives the rest of the login sequence. The body is
 * decoded and parsed. With code 1000 and isNewUser 0, it reports the install on first launch,
 * prepares storage folders, requests focus pictures, saves the profile to preferences, resets the
 * default channel lists and requests user labels; the label handler then opens the main screen.
 * With isNewUser 1 it opens KeyFlowActivity instead. Connection failures and JSON errors show a
 * toast and close the activity.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.R;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.utils.Common;
import com.lordetor.player.welcomelayer.LoginFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler3 extends AsyncHttpResponseHandler {
	/**
	 * Package-private so FocusPicResponseHandler, InstallResponseHandler and
	 * UserLabelResponseHandler2 can reach the same fragment through this handler.
	 */
	final LoginFragment fragment;
	/**
	 * Passed through unchanged into the saved preferences or the KeyFlowActivity intent.
	 */
	private final String loginType;

	public LoginResponseHandler3(LoginFragment fragment, String loginType) {
		this.fragment  = fragment;
		this.loginType = loginType;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		Common.showShortToast("服务器连接失败", this.fragment.getActivity());
		this.fragment.getActivity().finish();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		LoginFragment.setResponseContent(this.fragment, new String(responseBody));
		LoginFragment.setResponseContent(this.fragment, Common.decodeUnicode(LoginFragment.getResponseContent(
				this.fragment)));
		try {
			JSONObject result = new JSONObject(LoginFragment.getResponseContent(
					this.fragment));
			Log.d("content", result.toString());
			// Only code 1000 continues. Any other code ends the method without a toast or
			// navigation.
			if (result.getString("Code").equals("1000")) {
				JSONArray data = result
						.getJSONArray("Data");
				// Only the first element of Data is read. A missing Data key, an empty array or a
				// missing isNewUser key throws JSONException, which the catch below turns into a
				// toast and exit.
				if (data.getJSONObject(0).get("isNewUser") != null) {
					int isNewUser = data.getJSONObject(0).getInt(
							"isNewUser");
					LoginFragment.setUid(this.fragment, data.getJSONObject(0)
							.getString("uId"));
					Log.d("uid", LoginFragment.getUid(this.fragment));
					// Values of isNewUser other than 0 and 1 fall through both branches and do
					// nothing.
					if (isNewUser == 0) {
						boolean hasSdCard = Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED);
						SharedPreferences firstLaunchPreferences = this.fragment
								.getActivity().getSharedPreferences(
										"setting_First", 0);
						
						// Report the installation once, on first launch
						if (Boolean.valueOf(
								firstLaunchPreferences.getBoolean("FIRST", true)).booleanValue()) {
							// The flag is cleared before the request is posted, so the report is
							// attempted only once even if the request fails.
							firstLaunchPreferences.edit()
									.putBoolean("FIRST", false).commit();
							AsyncHttpClient client = new AsyncHttpClient();
							RequestParams params = new RequestParams();
							params.put("aType", "1");
							params.put("deviceVersion",
									new StringBuilder(String
											.valueOf(
													Build.VERSION.RELEASE))
											.toString());
							params.put("deviceType", Build.MODEL);
							params.put("deviceScreen", Common
									.Screen(this.fragment.getActivity()));
							params.put("appVersion", Double
									.valueOf(Common
											.getVersion(this.fragment
													.getActivity())));
							params.put("appAuth",
									Common.authMd5);
							client
									.post(this.fragment.getActivity(),
											"https://api.example/interface/inf_app_install.php",
											params,
											new InstallResponseHandler(
													LoginResponseHandler3.this));
							Log.d("jiemaqi", "jiemaqi is ok");
						}
						// Without mounted external storage the activity closes, and none of the
						// requests below are sent.
						if (!hasSdCard) {
							Common.showShortToast("本软件需要内存卡支持",
									this.fragment.getActivity());
							this.fragment.getActivity().finish();
							return;
						} else {
							// mkdir creates only the last path element, so each folder's parent
							// must already exist for it to succeed.
							File albumDir = new File(Common.ALBUM_PATH);
							if (!albumDir.exists()) {
								albumDir.mkdir();
							}
							File secondDir = new File(Common.Second_PATH);
							if (!secondDir.exists()) {
								secondDir.mkdir();
							}
							File cacheDir = new File(Common.CACHE_PATH);
							if (!cacheDir.exists()) {
								cacheDir.mkdir();
							}
							File userImageDir = new File(
									Common.USERIMG_PATH);
							if (!userImageDir.exists()) {
								userImageDir.mkdir();
							}
							File danmuDir = new File(
									Common.DANMU_PATH);
							if (!danmuDir.exists()) {
								danmuDir.mkdir();
							}
							// A bundled drawable is saved as jd.jpg in Second_PATH. An IOException
							// is only printed and login continues.
							Bitmap bitmap = BitmapFactory
									.decodeResource(
											this.fragment.getResources(),
											R.drawable.jd);
							try {
								Common.saveBitmapToFile(
										bitmap,
										Common.Second_PATH
												+ "jd.jpg",
										this.fragment.getActivity());
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						// The focus-picture and user-label requests are both posted here without
						// waiting, so their handlers can run in either order.
						new AsyncHttpClient()
								.post("http://api.example/interface/inf_focuspic.php",
										new FocusPicResponseHandler(this));
						LoginFragment.setUserPreferences(this.fragment,
								this.fragment.getActivity()
										.getSharedPreferences("user_applition", 0));
						
						// All profile keys are read before Common.isLogin is set. A missing key
						// throws before the login flag or the preferences are written.
						String uNickname = data.getJSONObject(0)
								.getString("uNick");
						String ouid = data.getJSONObject(0)
								.getString("openid");
						String uFace = data
								.getJSONObject(0).getString("uFace");
						uFace = Common.decodeUnicode(uFace);
						Log.d("uFace", uFace);
						// uId is read again from the same element and stored over the value set
						// above.
						LoginFragment.setUid(this.fragment,
								data.getJSONObject(0)
										.getString("uId"));
						
						String qq = data.getJSONObject(0)
								.getString("qq");
						String email = data.getJSONObject(0)
								.getString("email");
						Common.isLogin = true;
						SharedPreferences.Editor editor = LoginFragment.getUserPreferences(this.fragment).edit();
						editor.putString("uId", LoginFragment.getUid(this.fragment));
						editor.putString("uFace", uFace);
						editor.putString("uNick",
								Common.decodeUnicode(uNickname));
						editor.putString("openid", ouid);
						editor.putString("qq", qq);
						editor.putString("email", email);
						editor.putString("loginType", this.loginType);
						editor.commit();
						// New empty lists are assigned before the label request, so
						// UserLabelResponseHandler2 adds its eleven items to empty lists instead
						// of earlier contents.
						ChannelManage.defaultUserChannels = new ArrayList();
						ChannelManage.defaultOtherChannels = new ArrayList();
						LoginFragment.setChannelPreferences(this.fragment, this.fragment.getActivity()
								.getSharedPreferences("cheneal_app", 0));
						
						// The channel editor is kept on the fragment so UserLabelResponseHandler2
						// can put the slot keys into it and commit them.
						LoginFragment.setChannelEditor(this.fragment, LoginFragment.getChannelPreferences(this.fragment).edit());
						AsyncHttpClient client = new AsyncHttpClient();
						RequestParams params = new RequestParams();
						params.put("uId", LoginFragment.getUid(this.fragment));
						params.put("appAuth",
								Common.authMd5);
						Log.d("tianjia uid", LoginFragment.getUid(this.fragment));
						client
								.post("https://api.example/interface/inf_user_label.php",
										params,
										new UserLabelResponseHandler2(
												LoginResponseHandler3.this));
					} else if (isNewUser == 1) {
						// The null check covers a reply that arrives when no dialog was created.
						if ((LoginFragment.getDialog(this.fragment) != null)
								&& (LoginFragment.getDialog(this.fragment).isShowing())) {
							LoginFragment.getDialog(this.fragment).dismiss();
						}
						Intent intent = new Intent();
						intent.setClass(
								this.fragment.getActivity(),
								KeyFlowActivity.class);
						// openid comes straight from the fragment field, while uid is the value
						// just parsed from Data.
						intent.putExtra("openid", this.fragment.openid);
						intent.putExtra("uid", LoginFragment.getUid(this.fragment));
						intent.putExtra("loginType", this.loginType);
						this.fragment.startActivity(intent);
						this.fragment.getActivity().finish();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Common.showShortToast("服务器连接失败", this.fragment.getActivity());
			this.fragment.getActivity().finish();
		}
	}
}
