/*
 * Handles the reply to the focus-picture request that LoginResponseHandler3 posts during login,
 * using that handler's fragment for context and storage. On success the body is decoded, handed to
 * the fragment, and written to the SD card when the code is 1000. Otherwise the server's Result
 * message is shown and the stored user preferences file is deleted. A failed connection also
 * deletes that file and shows a toast.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.lordetor.player.welcomelayer.LoginFragment;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

final class FocusPicResponseHandler extends AsyncHttpResponseHandler {
	private LoginResponseHandler3 loginHandler;
	
	FocusPicResponseHandler(LoginResponseHandler3 loginHandler){
		this.loginHandler = loginHandler;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// The file is deleted only if it exists; the connection-failure toast shows either way.
		if (Common.fileIsExistsCommon("data/data/com.lordetor.player/shared_prefs/user_applition.xml")) {
			File prefsFile = new File(
					"data/data/com.lordetor.player/shared_prefs/user_applition.xml");
			prefsFile.delete();
		}
		Common.showShortToast("服务器连接失败", this.loginHandler.fragment.getActivity());
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		FileService fService = new FileService(this.loginHandler.fragment.getActivity());
		LoginFragment.setFocusPicJson(this.loginHandler.fragment, new String(responseBody));
		// The raw body is stored first and then replaced with its Unicode-decoded form, so every
		// later read in this method gets the decoded text.
		LoginFragment.setFocusPicJson(this.loginHandler.fragment, Common.decodeUnicode(LoginFragment.getFocusPicJson(loginHandler.fragment)));
		Log.d("json", LoginFragment.getFocusPicJson(loginHandler.fragment));
		try {
			JSONObject result = new JSONObject(LoginFragment.getFocusPicJson(loginHandler.fragment));
			// Code 1000 is the only success case. A JSON error is caught below and only printed,
			// so it skips both the SD-card write and the file deletion.
			if (result.getString("Code").equals("1000")) {
				fService.saveToSDCard("ViewPagerItem", LoginFragment.getFocusPicJson(loginHandler.fragment), "LordeTor");
			} else {
				Common.showShortToast(
						result.getString("Result"),
						this.loginHandler.fragment.getActivity());
				if (Common
						.fileIsExistsCommon("data/data/com.lordetor.player/shared_prefs/user_applition.xml")) {
					File prefsFile = new File(
							"data/data/com.lordetor.player/shared_prefs/user_applition.xml");
					prefsFile.delete();
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
}
