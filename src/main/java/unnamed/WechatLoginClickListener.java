/*
 * Handles a tap on the WeChat login button. It plays a short bounce on the button layout, shows a
 * loading dialog stored on LoginFragment and starts WeChat authorization, whose result goes to
 * fragment.authListener. That dialog is the one LoginAuthListener dismisses on failure or cancel.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import cn.pelrito.ytcore.login.AuthLogin;

import com.lordetor.player.welcomelayer.LoginFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lordetor.player.R;

public final class WechatLoginClickListener implements View.OnClickListener {

	private LoginFragment fragment;
	
	public WechatLoginClickListener(LoginFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public final void onClick(View v) {
		// New animators are built on every tap and replace the ones the fragment held before.
		fragment.scaleXAnimator=ObjectAnimator.ofFloat(fragment.wechatLoginLayout, "scaleX", 1f,1.2f);
		fragment.scaleYAnimator=ObjectAnimator.ofFloat(fragment.wechatLoginLayout, "scaleY", 1f,1.2f);
		fragment.bounceScaleXAnimator=ObjectAnimator.ofFloat(fragment.wechatLoginLayout, "scaleX", 1.2f,1f);
		fragment.bounceScaleYAnimator=ObjectAnimator.ofFloat(fragment.wechatLoginLayout, "scaleY", 1.2f,1f);
		fragment.animatorSet=new AnimatorSet();
		// The set's duration applies to all four animators: 500 ms to grow to 1.2 times, then 500
		// ms back to 1.
		fragment.animatorSet.setDuration(500);
		fragment.animatorSet.play(fragment.scaleXAnimator).with(fragment.scaleYAnimator);
		// The shrink pair starts only after the X scale-up ends, which gives the bounce order.
		fragment.animatorSet.play(fragment.bounceScaleXAnimator).with(fragment.bounceScaleYAnimator).after(fragment.scaleXAnimator);
		fragment.animatorSet.start();
		
		// Each tap stores a new Dialog, so later getLoadingDialog calls see only the newest one.
		LoginFragment.setLoadingDialog(fragment, new Dialog(fragment.getActivity(), R.style.LoginingDialog));
		View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.logining, null);
		view.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.wlecome_text_color));
		// requestWindowFeature must come before setContentView, or Android throws when the feature
		// is requested.
		LoginFragment.getLoadingDialog(fragment).requestWindowFeature(Window.FEATURE_NO_TITLE);
		LoginFragment.getLoadingDialog(fragment).setContentView(view);
		// Touches outside the dialog do not close it while authorization is in progress.
		LoginFragment.getLoadingDialog(fragment).setCanceledOnTouchOutside(false);
		LoginFragment.getLoadingDialog(fragment).show();
		
		
		AuthLogin authLogin = new AuthLogin();
		authLogin.wechatAuth(fragment.getActivity(), fragment.authListener);
	}
	
}
