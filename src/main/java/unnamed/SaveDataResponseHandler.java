/*
 * Handles a loading-screen response that carries the view-pager JSON. The body is stored on the
 * LoadingActivity and replaced by its decoded form. Code "1000" writes it to external storage as
 * ViewPagerItem. Any other code shows the server's Result text and deletes the user_applition
 * preferences file. A failed request also deletes that file and shows a connection-failure toast.
 */
package unnamed;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

public final class SaveDataResponseHandler extends AsyncHttpResponseHandler {

	     private LoadingActivity activity;

			public SaveDataResponseHandler(LoadingActivity activity) {
				this.activity=activity;
			}


	@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			FileService fs=new FileService(activity);
			LoadingActivity.setSaveResponse(activity, new String(responseBody));
			LoadingActivity.setSaveResponse(activity, Common.decodeUnicode(LoadingActivity.getSaveResponse(activity)));
			// A parse error, a missing key or a storage error falls into the catch and is only
			// logged, so no toast and no deletion follow.
			try {
				 if(new JSONObject(LoadingActivity.getSaveResponse(activity)).getString("Code").equals("1000")){
					 fs.saveToSDCard("ViewPagerItem", LoadingActivity.getSaveResponse(activity), "LordeTor");
			 }else{
					Common.showShortToast(new JSONObject(LoadingActivity.getSaveResponse(activity)).getString("Result"),activity);
					// The existence check comes first, so delete is only tried on a file that is
					// present.
					if (Common.fileIsExistsCommon(activity.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml")){
						File file=new File(activity.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml");
						file.delete();
			        }
			    }
			   } catch (Exception e) {
					e.printStackTrace();
				}
			 }
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
			if (Common.fileIsExistsCommon(activity.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml")){
				File file=new File(activity.getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml");
				file.delete();
	        }
				Common.showShortToast("服务器连接失败", activity);
			}
    };
