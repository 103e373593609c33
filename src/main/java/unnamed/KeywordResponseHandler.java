/*
 * Fills the keyword flow of a KeyFlowActivity from a label response. The decoded body is cached on
 * the activity. When Code is "1000", the Data.data2 array becomes the activity's labels JSON, each
 * entry's labelName is fed to keywordsFlow, and the flow is shown. A failed request shows a
 * connection-failure toast.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeywordResponseHandler extends AsyncHttpResponseHandler {

	     private KeyFlowActivity activity;
	     
	     public KeywordResponseHandler(KeyFlowActivity a) {
	    	 activity=a;
		}


	@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			// A null body skips all work and leaves the keyword flow as it was.
			if(responseBody!=null){
				KeyFlowActivity.setCachedKey(activity,new String(responseBody)) ;
			    KeyFlowActivity.setCachedKey(activity,Common.decodeUnicode(KeyFlowActivity.getCachedKey(activity))) ;
			Log.d("params_bq", KeyFlowActivity.getCachedKey(activity));
			try {
					JSONObject jsonObject = new JSONObject(KeyFlowActivity.getCachedKey(activity));
					// With any other Code nothing is shown, and a parse error is only logged.
					if(jsonObject.getString("Code").equals("1000")){
						JSONObject jsonObject_data = jsonObject.getJSONObject("Data");
						KeyFlowActivity.setLabelsJson(activity,jsonObject_data.getJSONArray("data2"));
						   //调用流方法，设置关键词。 
						 activity.keywordsFlow.rubKeywords();
						 for(int i = 0; i < KeyFlowActivity.getLabelsJson(activity).length(); i++) {
				    		 activity.keywordsFlow.feedKeyword(KeyFlowActivity.getLabelsJson(activity).getJSONObject(i).getString("labelName"));
				         }
				       activity.keywordsFlow.go2Show(2);
					}
				
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		}
			
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Common.showShortToast("连接服务器失败",activity);
		  }
    };
