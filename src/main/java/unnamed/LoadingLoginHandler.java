/*
 * Handles the login response on the loading screen and then moves on to the main screen in every
 * case. A Code of "1000" marks the user as logged in. On the first successful run only, it also
 * resets the default channel lists, prepares the channel preferences editor on the LoadingActivity
 * and asks the server for the user's labels, which UserLabelResponseHandler turns into channels.
 * Whatever the outcome, including a null body, a parse error or a failed request,
 * LoadingStartRunnable is posted to run two seconds later.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoadingLoginHandler extends AsyncHttpResponseHandler {

	     /**
	      * Read by UserLabelResponseHandler and LoadingStartRunnable, which reach the activity
	      * through this handler.
	      */
	     final LoadingActivity activity;

			public LoadingLoginHandler(LoadingActivity loadingActivity) {
				activity=loadingActivity;
			}

			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if(responseBody!=null){
				LoadingActivity.setLoginResponse(activity,new String(responseBody)); 
				LoadingActivity.setLoginResponse(activity,Common.decodeUnicode(LoadingActivity.getLoginResponse(activity))) ;
					try {
							
						JSONObject jsonObject = new JSONObject(LoadingActivity.getLoginResponse(activity));
							if(jsonObject.getString("Code").equals("1000")){
								Common.isLogin=true;
								SharedPreferences sp=activity.getSharedPreferences("init_isTab", activity.MODE_PRIVATE);
								// FIRST defaults to true and is committed as false before the
								// request goes out, so the label request is made at most once
								// while this preference file exists, even if the request fails.
								if (Boolean.valueOf(sp.getBoolean("FIRST", true))) {
										sp.edit().putBoolean("FIRST", false).commit();
										
										// The lists and the editor must exist before the request
										// is sent, because UserLabelResponseHandler appends to
										// these lists and commits through this editor.
										ChannelManage.defaultUserChannels = new ArrayList<ChannelItem>();
										ChannelManage.defaultOtherChannels = new ArrayList<ChannelItem>();
										LoadingActivity.setPrefs(activity,activity.getSharedPreferences("cheneal_app", activity.MODE_PRIVATE));
										LoadingActivity.setPrefsEditor(activity,LoadingActivity.getPrefs(activity).edit());
									   AsyncHttpClient client_label=new AsyncHttpClient();
										  RequestParams param=new RequestParams();
										  param.put("uId", LoadingActivity.getUid(activity));
										  param.put("appAuth", Common.authMd5);
										  client_label.post("https://api.example/interface/inf_user_label.php", param,new UserLabelResponseHandler(LoadingLoginHandler.this));
								    
							       }
					}
					
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				 //延时2秒后启动主界面
				 new Handler().postDelayed(new LoadingStartRunnable(this), 2000);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// A failed request still leads to the main screen after the same two-second delay.
				new Handler().postDelayed(new LoadingStartRunnable(this), 2000);
			}
    };
