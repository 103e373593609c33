/*
 * Handles the focus-picture response for the login flow and reaches the KeyFlowActivity through
 * the login handler's owner chain. On success the raw body is stored, replaced by its
 * unicode-decoded form and parsed. A Code of "1000" writes the JSON to external storage, and any
 * other code shows the server's Result text. On failure the user_applition preferences file is
 * deleted and a connection-failure toast is shown.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

final class FocusPicHandler extends AsyncHttpResponseHandler {

	private LoginResponseHandler2 loginHandler;
    
	FocusPicHandler(
			LoginResponseHandler2 loginResponseHandler) {
		loginHandler=loginResponseHandler;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		FileService fs=new FileService(loginHandler.owner.outer.activity);
		KeyFlowActivity.setFocusPicJson(loginHandler.owner.outer.activity,new String(responseBody));
		// The decoded text overwrites the raw text, so every later read of the field sees decoded
		// JSON.
		KeyFlowActivity.setFocusPicJson(loginHandler.owner.outer.activity,Common.decodeUnicode(KeyFlowActivity.getFocusPicJson(loginHandler.owner.outer.activity))) ;
		Log.d("json", KeyFlowActivity.getFocusPicJson(loginHandler.owner.outer.activity));
		try {
			// A parse error, a missing Code or Result key and a storage error all fall into the
			// catch below and are only logged.
			if(new JSONObject(KeyFlowActivity.getFocusPicJson(loginHandler.owner.outer.activity)).getString("Code").equals("1000")){
				fs.saveToSDCard("ViewPagerItem", KeyFlowActivity.getFocusPicJson(loginHandler.owner.outer.activity), "LordeTor");
			}else{
				Common.showShortToast(new JSONObject(KeyFlowActivity.getFocusPicJson(loginHandler.owner.outer.activity)).getString("Result"),loginHandler.owner.outer.activity);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	
	}
	
@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	// user_applition.xml is the preferences file LoginResponseHandler2 fills with the user's
	// details, so deleting it drops the saved login.
	if (Common.fileIsExistsCommon(loginHandler.owner.outer.activity.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml")){
		File file=new File(loginHandler.owner.outer.activity.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml");
		file.delete();
    }
		Common.showShortToast("服务器连接失败", loginHandler.owner.outer.activity);
	}
 }
