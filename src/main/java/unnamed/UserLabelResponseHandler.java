/*
 * Turns the user-label response, requested by LoadingLoginHandler on first login, into default
 * channels. It relies on LoadingLoginHandler having already reset ChannelManage's lists and placed
 * a preferences editor on the LoadingActivity. When Code is "1000", it reads Data.data1 as the
 * selected labels and Data.data2 as all labels. It then builds eleven channel items and commits
 * the channel keys. If anything fails during parsing, the items it added are removed again and a
 * parse-failure toast is shown.
 */
package unnamed;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.down.VideoListDataBase;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

	final class UserLabelResponseHandler extends AsyncHttpResponseHandler {

		private LoadingLoginHandler loadingHandler;
		    
		UserLabelResponseHandler(LoadingLoginHandler loadingLoginHandler) {
			loadingHandler=loadingLoginHandler;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			FileService fs=new FileService(loadingHandler.activity);
			 LoadingActivity.setLabelResponse(loadingHandler.activity,new String(responseBody));
			 LoadingActivity.setLabelResponse(loadingHandler.activity,Common.decodeUnicode(LoadingActivity.getLabelResponse(loadingHandler.activity))) ;
			 // Sizes are recorded before any add so that the catch block can roll back to exactly
			 // this point.
			 int userCount=ChannelManage.defaultUserChannels.size();
			 int otherCount=ChannelManage.defaultOtherChannels.size();
				try {
					 JSONObject jsonObject = new JSONObject(LoadingActivity.getLabelResponse(loadingHandler.activity));
					 if(jsonObject.getString("Code").equals("1000")){
				        JSONObject sObj=jsonObject.getJSONObject("Data");
					   JSONArray selected=sObj.getJSONArray("data1");
					    JSONArray all=sObj.getJSONArray("data2");
					      //第0项为主页，1-5为用户频道，6-10为其他频道
					      for(int i=0;i<11;i++){  
								if(i!=0&&i<=5){
									LoadingActivity.setLabelName(loadingHandler.activity,selected.getJSONObject(i-1).getString("labelName"));
									// The id is read as an int here, and a non-numeric id throws
									// and triggers the rollback.
									LoadingActivity.setLabelId(loadingHandler.activity,selected.getJSONObject(i-1).getInt("id"));
									LoadingActivity.getPrefsEditor(loadingHandler.activity).putString(""+i,"chaneal_"+LoadingActivity.getLabelId(loadingHandler.activity));
								}else if(i>5){
									LoadingActivity.setLabelName(loadingHandler.activity,all.getJSONObject(i-6).getString("labelName"));
									LoadingActivity.setLabelId(loadingHandler.activity,all.getJSONObject(i-6).getInt("id"));
									LoadingActivity.getPrefsEditor(loadingHandler.activity).putString(""+i,"chaneal_"+LoadingActivity.getLabelId(loadingHandler.activity));
								}
								if(i==0){
									  ChannelManage.defaultUserChannels.add(new ChannelItem(1,"主页", 1, 1,0));
								 }else if(i>5){
									 LoadingActivity.setPageIndex(loadingHandler.activity, LoadingActivity.getPageIndex(loadingHandler.activity)+1);
									 ChannelManage.defaultOtherChannels.add(new ChannelItem(i,LoadingActivity.getLabelName(loadingHandler.activity), LoadingActivity.getPageIndex(loadingHandler.activity), 0,LoadingActivity.getLabelId(loadingHandler.activity)));
								 }else if(i>0&&i<=5){
									 ChannelManage.defaultUserChannels.add(new ChannelItem(i,LoadingActivity.getLabelName(loadingHandler.activity), i, 1,LoadingActivity.getLabelId(loadingHandler.activity)));
								 } 
							}
							// The commit runs only after all eleven items succeed. If an exception
							// is thrown, the commit is skipped.
							LoadingActivity.getPrefsEditor(loadingHandler.activity).commit();
							VideoListDataBase.getInstance(loadingHandler.activity);
					    }
					   } catch (Exception e) {
							e.printStackTrace();
							// Rollback example: if data1 holds only three entries, i=4 throws
							// after the home item and three user items were added. This loop then
							// removes those four entries, so the list size returns to userCount.
							while(ChannelManage.defaultUserChannels.size()>userCount){
								ChannelManage.defaultUserChannels.remove(ChannelManage.defaultUserChannels.size()-1);
							}
							while(ChannelManage.defaultOtherChannels.size()>otherCount){
								ChannelManage.defaultOtherChannels.remove(ChannelManage.defaultOtherChannels.size()-1);
							}
							// A Code other than "1000" does not reach this toast. It simply adds
							// nothing.
							Common.showShortToast("数据解析失败", loadingHandler.activity);
						}
			
		}
			
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// A failed request adds no channels and only shows a connection-failure toast.
			Common.showShortToast("服务器连接失败", loadingHandler.activity);
		}
	 }
