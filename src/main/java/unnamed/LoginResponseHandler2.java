/*
 * Handles the login response on the KeyFlowActivity and builds the user's session from it. When
 * Code is "1000", it reads the user fields from the first Data entry and sends a one-time install
 * report. It requires external storage, creates the app folders and requests the focus pictures.
 * It then rebuilds the default channel lists from the activity's selected and all-label lists and
 * saves the user details to the user_applition preferences. After that it schedules
 * StartMainRunnable. The nested handlers and the runnable reach the activity through this object's
 * owner.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.chealActivity.KeyFolwBean;
import com.lordetor.player.down.VideoListDataBase;
import com.lordetor.player.utils.Common;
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
import com.lordetor.player.R;

final class LoginResponseHandler2 extends AsyncHttpResponseHandler {

	/**
	 * Gives this handler and the ones it creates access to the KeyFlowActivity through
	 * owner.outer.activity.
	 */
	final LoginResponseHandler owner;

	LoginResponseHandler2(LoginResponseHandler loginResponseHandler) {
		owner=loginResponseHandler;
	}



	@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			// A null body skips everything, so the screen stays open and nothing is saved.
			if(responseBody!=null){
				KeyFlowActivity.setSourceTag(owner.outer.activity, new String(responseBody)); 
			KeyFlowActivity.setSourceTag(owner.outer.activity, Common.decodeUnicode(KeyFlowActivity.getSourceTag(owner.outer.activity)));
			Log.d("content_login", KeyFlowActivity.getSourceTag(owner.outer.activity));
			try {
					JSONObject jsonObject = new JSONObject(KeyFlowActivity.getSourceTag(owner.outer.activity));
					if(jsonObject.getString("Code").equals("1000")){
						// The same user_applition preferences that FocusPicHandler deletes on
						// failure. The user's details are written into them near the end of this
						// method.
						KeyFlowActivity.setSettings(owner.outer.activity,owner.outer.activity.getSharedPreferences("user_applition", owner.outer.activity.MODE_PRIVATE));
						JSONArray jsonArray=(JSONArray)jsonObject.getJSONArray("Data");
						
					    // Only the first Data entry is read. A missing key throws JSONException,
					    // which skips all remaining steps, including navigation.
					    String user_name=jsonArray.getJSONObject(0).getString("uNick");
					    String openId=jsonArray.getJSONObject(0).getString("openid");
					    String user_iconUrl=jsonArray.getJSONObject(0).getString("uFace");
					    KeyFlowActivity.setUid(owner.outer.activity,jsonArray.getJSONObject(0).getString("uId"));
					    String userEmail=jsonArray.getJSONObject(0).getString("email");
					   String qq=jsonArray.getJSONObject(0).getString("qq");
					    
						boolean sdCardExist = Environment.getExternalStorageState().equals(      
						       Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 	
						SharedPreferences sp=owner.outer.activity.getSharedPreferences("setting_First", owner.outer.activity.MODE_PRIVATE);
						
						// FIRST is committed as false before the report is sent, so the report
						// goes out once while this preference file exists, even if the request
						// fails.
						if (Boolean.valueOf(sp.getBoolean("FIRST", true))) {
							sp.edit().putBoolean("FIRST", false).commit();
							AsyncHttpClient client = new AsyncHttpClient(); 
							RequestParams param=new RequestParams();
							param.put("aType","1");
							param.put("deviceVersion", Build.VERSION.RELEASE+"");
							param.put("deviceType", Build.MODEL);
							param.put("deviceScreen", Common.Screen(owner.outer.activity));
							// The app version is sent as a number, not as a string.
							double ver=Common.getVersion(owner.outer.activity);
							param.put("appVersion", ver);
							param.put("appAuth", Common.authMd5);
							client.post(owner.outer.activity,"https://api.example/interface/inf_app_install.php", param, new InstallReportHandler(LoginResponseHandler2.this));
							Log.d("jiemaqi", "jiemaqi is ok");
					      }
						
						// Without a mounted card the activity finishes and the method returns
						// before folders, channels, user preferences or navigation. The install
						// report above has already been sent by then.
						if(!sdCardExist){
							Common.showShortToast("本软件需要内存卡支持", owner.outer.activity);
							owner.outer.activity.finish();
							return;
						}else{
							//创建存储文件夹
							File file_album=new File(Common.ALBUM_PATH);
		                    if(!file_album.exists()){
		                    	file_album.mkdir();
		                    }
		                    File file_second=new File(Common.Second_PATH);
		                    if(!file_second.exists()){
		                    	file_second.mkdir();
		                    }
		                    File file_cache=new File(Common.CACHE_PATH);
		                    if(!file_cache.exists()){
		                    	file_cache.mkdir();
		                    }
		                    
		                    File file_userImg=new File(Common.USERIMG_PATH);
		                    if(!file_userImg.exists()){
		                    	file_userImg.mkdir();
		                    }
		                    
		                    File file_danmu=new File(Common.DANMU_PATH);
		                    if(!file_danmu.exists()){
		                    	file_danmu.mkdir();
		                    }
		                    // The bundled jd drawable is written as jd.jpg into the second folder.
		                    // A write failure is only logged and does not stop the login.
		                    Bitmap bp = BitmapFactory.decodeResource(owner.outer.activity.getResources(),R.drawable.jd);
		                    try {
								Common.saveBitmapToFile(bp, Common.Second_PATH+"jd.jpg",owner.outer.activity);
							} catch (IOException e) {
								e.printStackTrace();
							}	
						}
						
						
						// Sent without waiting. The focus-picture JSON is handled later by
						// FocusPicHandler.
						AsyncHttpClient client_focus=new AsyncHttpClient();
						client_focus.post("http://api.example/interface/inf_focuspic.php",new FocusPicHandler(LoginResponseHandler2.this));
						
						// Fresh lists replace any earlier ones, so a repeated login does not
						// append to old entries.
						ChannelManage.defaultUserChannels = new ArrayList<ChannelItem>();
						ChannelManage.defaultOtherChannels = new ArrayList<ChannelItem>();
						// The editor is kept on the activity so that the loop can write through it
						// and a single commit can follow.
						KeyFlowActivity.setPrefs(owner.outer.activity,owner.outer.activity.getSharedPreferences("cheneal_app", owner.outer.activity.MODE_PRIVATE));
						KeyFlowActivity.setPrefsEditor(owner.outer.activity,KeyFlowActivity.getPrefs(owner.outer.activity).edit()) ;
						
						//第0项为主页，1-5为用户频道，6-10为其他频道
						for(int i=0;i<11;i++){  
							Log.d("list ",KeyFlowActivity.getSelectedLabels(owner.outer.activity).size()+"");
							Log.d("list2 ",KeyFlowActivity.getAllLabels(owner.outer.activity).size()+"");
							if(i!=0&&i<=5){
								KeyFlowActivity.setLabelName(owner.outer.activity,((KeyFolwBean)KeyFlowActivity.getSelectedLabels(owner.outer.activity).get(i-1)).getLabelName());
								KeyFlowActivity.setLabelId(owner.outer.activity, ((KeyFolwBean)KeyFlowActivity.getSelectedLabels(owner.outer.activity).get(i-1)).getId());
								KeyFlowActivity.getPrefsEditor(owner.outer.activity).putString(""+i,"chaneal_"+KeyFlowActivity.getLabelId(owner.outer.activity));
								Log.d(""+i, "chaneal_"+KeyFlowActivity.getLabelId(owner.outer.activity));
							}else if(i>5){
								KeyFlowActivity.setLabelName(owner.outer.activity,((KeyFolwBean)KeyFlowActivity.getAllLabels(owner.outer.activity).get(i-6)).getLabelName());
								KeyFlowActivity.setLabelId(owner.outer.activity, ((KeyFolwBean)KeyFlowActivity.getAllLabels(owner.outer.activity).get(i-6)).getId());
								KeyFlowActivity.getPrefsEditor(owner.outer.activity).putString(""+i,"chaneal_"+KeyFlowActivity.getLabelId(owner.outer.activity));
								Log.d(""+i, "chaneal_"+KeyFlowActivity.getLabelId(owner.outer.activity));
							}
							// The home item is a constant entry with id 0. User channels take i as
							// both position and page with flag 1. Other channels take a page index
							// that is incremented before each add, so a starting value p gives
							// pages p+1 to p+5 with flag 0.
							if(i==0){
								  ChannelManage.defaultUserChannels.add(new ChannelItem(1,"主页", 1, 1,0));
								 Log.d("zhuye:"+i, i+":"+"主页");
							 }else if(i>5){
								 KeyFlowActivity.setPageIndex(owner.outer.activity, KeyFlowActivity.getPageIndex(owner.outer.activity)+1);
								 ChannelManage.defaultOtherChannels.add(new ChannelItem(i,KeyFlowActivity.getLabelName(owner.outer.activity), KeyFlowActivity.getPageIndex(owner.outer.activity), 0,KeyFlowActivity.getLabelId(owner.outer.activity)));
								 Log.d("yin:"+i, i+":"+KeyFlowActivity.getLabelName(owner.outer.activity));
							 }else if(i>0&&i<=5){
								 ChannelManage.defaultUserChannels.add(new ChannelItem(i,KeyFlowActivity.getLabelName(owner.outer.activity), i, 1,KeyFlowActivity.getLabelId(owner.outer.activity)));
								 Log.d("xian:"+i, i+":"+KeyFlowActivity.getLabelName(owner.outer.activity));
							 } 
							
								
							}
						// A single commit after the loop saves all ten channel keys together.
						KeyFlowActivity.getPrefsEditor(owner.outer.activity).commit();
						// Called for its side effect, and the returned instance is not kept.
						VideoListDataBase.getInstance(owner.outer.activity);
						
						// isLogin is set only after the channels are built, so a failure earlier
						// in this method leaves it unchanged.
						Common.isLogin=true;
						SharedPreferences.Editor editor=KeyFlowActivity.getSettings(owner.outer.activity).edit(); 
						editor.putString("uId", KeyFlowActivity.getUid(owner.outer.activity));
						editor.putString("uFace", user_iconUrl);
						editor.putString("uNick", Common.decodeUnicode(user_name));
						editor.putString("openid", openId);
						editor.putString("qq", qq);
						editor.putString("email", userEmail);
						// The login type is read from the activity, not from the response.
						editor.putString("loginType", KeyFlowActivity.getLoginType(owner.outer.activity));
						editor.commit();
						
					// Navigation is scheduled two seconds later, and only on the path where Code
					// is "1000" and every step above succeeded.
					new Handler().postDelayed(new StartMainRunnable(this), 2000);
						
						
					}
				
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		}
			
		/**
		 * A failed request only shows a toast, and the screen stays open.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Common.showShortToast("连接服务器失败", owner.outer.activity);
		  }
    };
