/*
 * Runs after the loading screen's delay. On API level 14 or higher it configures the analytics
 * agent, opens MainActivity with a fade and finishes the LoadingActivity. On older systems it
 * shows an upgrade toast and finishes without opening anything.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;
import com.umeng.analytics.MobclickAgent;

final class LoadingStartRunnable implements Runnable {

	    private LoadingLoginHandler loadingHandler;
	    
	    LoadingStartRunnable(
				unnamed.LoadingLoginHandler loadingLoginHandler) {
			loadingHandler=loadingLoginHandler;
		}

		@Override
			    public void run() {
        // The SDK level is stored on the activity before it is compared, so the activity keeps the
        // value in either branch.
        LoadingActivity.setSdkVersion(loadingHandler.activity,Build.VERSION.SDK_INT);
		if(LoadingActivity.getSdkVersion(loadingHandler.activity)>=14){
		   MobclickAgent.setDebugMode(true);//debug模式
	  MobclickAgent.openActivityDurationTrack(false);//关闭默认的Activity页面统计
	  MobclickAgent.updateOnlineConfig(loadingHandler.activity);//在线参数配置
		Intent intent=new Intent();
		// REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); 
		intent.setClass(loadingHandler.activity, MainActivity.class);
		loadingHandler.activity.startActivity(intent);
		// overridePendingTransition is called right after startActivity so that the fade applies
		// to this transition.
		loadingHandler.activity.overridePendingTransition(android.R.anim.fade_in,
	    		                 android.R.anim.fade_out);
		loadingHandler.activity.finish();
	               }else{
				Common.showShortToast("榴芒只支持4.0以上哦~赶快升级系统吧",loadingHandler.activity);
				loadingHandler.activity.finish();
			} 
			    }
			};
