/*
 * Handles a tap on the fragment's qqLoginLayout. It runs a grow-then-shrink scale animation, shows
 * a loading dialog, and starts AuthLogin.qqAuth with the fragment's authListener. The animators
 * and set are stored in fields shared on the fragment, so each click replaces the ones left by an
 * earlier click on this listener or SinaAuthClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelrito.ytcore.login.AuthLogin;

import com.lordetor.player.R;
import com.lordetor.player.welcomelayer.LoginFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public final class QqAuthClickListener implements View.OnClickListener {
	private LoginFragment fragment;
	
	public QqAuthClickListener(LoginFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		// The first pair scales the layout from 1.0 to 1.5 on both axes. The bounce pair scales it
		// back from 1.5 to 1.0.
		this.fragment.scaleXAnimator = ObjectAnimator.ofFloat(
				this.fragment.qqLoginLayout, "scaleX",
				new float[] { 1.0F, 1.5F });
		this.fragment.scaleYAnimator = ObjectAnimator.ofFloat(
				this.fragment.qqLoginLayout, "scaleY",
				new float[] { 1.0F, 1.5F });
		this.fragment.bounceScaleXAnimator = ObjectAnimator.ofFloat(
				this.fragment.qqLoginLayout, "scaleX",
				new float[] { 1.5F, 1.0F });
		this.fragment.bounceScaleYAnimator = ObjectAnimator.ofFloat(
				this.fragment.qqLoginLayout, "scaleY",
				new float[] { 1.5F, 1.0F });
		this.fragment.animatorSet = new AnimatorSet();
		// A duration of 0 is applied to every child animator, so both steps complete at once.
		// SinaAuthClickListener uses 500 ms for the same sequence.
		this.fragment.animatorSet.setDuration(0L);
		this.fragment.animatorSet.play(this.fragment.scaleXAnimator).with(this.fragment.scaleYAnimator);
		// after(scaleXAnimator) starts the shrink pair only once the grow pair's X animator ends.
		// Each Y animator runs alongside its X partner.
		this.fragment.animatorSet.play(this.fragment.bounceScaleXAnimator).with(this.fragment.bounceScaleYAnimator)
				.after(this.fragment.scaleXAnimator);
		this.fragment.animatorSet.start();
		// The dialog is stored on the fragment so LoginResponseHandler3 and
		// UserLabelResponseHandler2 can dismiss it later.
		LoginFragment.setDialog(this.fragment, new Dialog(this.fragment.getActivity(), R.style.LoginingDialog));
		View dialogView = LayoutInflater.from(this.fragment.getActivity()).inflate(
				R.layout.logining, null);
		dialogView.setBackgroundColor(this.fragment.getActivity().getResources().getColor(R.color.wlecome_text_color));

		// Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
		// window throws.
		LoginFragment.getDialog(this.fragment).requestWindowFeature(1);
		LoginFragment.getDialog(this.fragment).setContentView(dialogView);
		// Outside touches do not cancel the dialog; the back key is not blocked here.
		LoginFragment.getDialog(this.fragment).setCanceledOnTouchOutside(false);
		LoginFragment.getDialog(this.fragment).show();
		// Authorization starts only after the dialog is showing, and its outcome is delivered to
		// fragment.authListener.
		new AuthLogin().qqAuth(this.fragment.getActivity(), this.fragment.authListener);
	}
}
