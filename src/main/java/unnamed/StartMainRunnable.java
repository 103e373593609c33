/*
 * Runs two seconds after a successful login in LoginResponseHandler2. On API level 14 or higher it
 * opens MainActivity with a fade and finishes the KeyFlowActivity. Otherwise it shows an upgrade
 * toast and finishes without navigating. Unlike LoadingStartRunnable, it adds no intent flags and
 * makes no analytics calls.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;

final class StartMainRunnable implements Runnable {

	    private LoginResponseHandler2 loginHandler;
	    
	    StartMainRunnable(
				unnamed.LoginResponseHandler2 loginResponseHandler) {
			loginHandler=loginResponseHandler;
		}

		@Override
			    public void run() {
			    	KeyFlowActivity.setSdkVersion(loginHandler.owner.outer.activity,Build.VERSION.SDK_INT);
						// The comparison reads the stored level, so setSdkVersion must run first.
						if(KeyFlowActivity.getSdkVersion(loginHandler.owner.outer.activity)>=14){
				    		Intent intent=new Intent();
				    		intent.setClass(loginHandler.owner.outer.activity, MainActivity.class);
				    		loginHandler.owner.outer.activity.startActivity(intent);
				    		loginHandler.owner.outer.activity.overridePendingTransition(android.R.anim.fade_in,
				    				android.R.anim.fade_out);
				    		loginHandler.owner.outer.activity.finish();
			    		}else{
				    		Common.showShortToast("榴芒只支持4.0以上哦~赶快升级系统吧",loginHandler.owner.outer.activity);
				    	    loginHandler.owner.outer.activity.finish();
			    	    }
			    }
			};
