/*
 * Chains the login screen's image animations: when the watched animation ends, it reveals the
 * second and third images and builds the third image's animators on the first call. A fade-in then
 * plays on that first pass only, and a 2000 ms set, restarted on every call, scales that image to
 * 1.5 and moves it 300 right and 100 up. All animators and the hasPlayed flag live on the
 * fragment, so they persist across calls; secondAnimatorSet must already exist there, as it is
 * only configured here.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.lordetor.player.welcomelayer.LoginAnimImageThridFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;

public final class LoginAnimationListener implements AnimatorListener {

	private LoginAnimImageThridFragment fragment;
	
	public LoginAnimationListener(LoginAnimImageThridFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		if(LoginAnimImageThridFragment.getSecondImageView()!=null){
			LoginAnimImageThridFragment.getSecondImageView().setVisibility(ImageView.VISIBLE);
		}
	
		if(LoginAnimImageThridFragment.getThirdImageView()!=null){
			LoginAnimImageThridFragment.getThirdImageView().setVisibility(ImageView.VISIBLE);
		}
		
		// A null rollAnimator marks the first call; the four transform animators and the set's
		// children are assigned only then and reused afterwards.
		if(fragment.rollAnimator==null){
			// Alpha is animated as an int from 0 to 255, fading the third image in over 500 ms.
			fragment.rollAnimator=ObjectAnimator.ofInt(LoginAnimImageThridFragment.getThirdImageView(), "alpha", 0,255);
			fragment.rollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			fragment.rollAnimator.setDuration(500);
			
			
			fragment.firstImageAnimator=ObjectAnimator.ofFloat(LoginAnimImageThridFragment.getThirdImageView(), "scaleX", 1,1.5f);
			fragment.secondImageAnimator=ObjectAnimator.ofFloat(LoginAnimImageThridFragment.getThirdImageView(), "scaleY", 1,1.5f);
			fragment.thirdImageAnimator=ObjectAnimator.ofFloat(LoginAnimImageThridFragment.getThirdImageView(), "translationX", 0,300f);
			fragment.fourthImageAnimator=ObjectAnimator.ofFloat(LoginAnimImageThridFragment.getThirdImageView(), "translationY", 0,-100);
			// The set's duration overrides its children's, so all four transforms run together for
			// 2000 ms.
			fragment.secondAnimatorSet.setDuration(2000);
			fragment.secondAnimatorSet.playTogether(
					fragment.fourthImageAnimator,
					fragment.thirdImageAnimator,
					fragment.secondImageAnimator,
					fragment.firstImageAnimator
			);
		}
		
		// Running animators are cancelled first so that a repeated end event restarts them instead
		// of overlapping two runs.
		if(fragment.rollAnimator.isRunning()){
			fragment.rollAnimator.cancel();
		}
		if(fragment.secondAnimatorSet.isRunning()){
			fragment.secondAnimatorSet.cancel();
		}
		// The fade-in plays only on the first call; later calls hide the third image here, and the
		// block below shows it again when the set starts.
		if(!fragment.hasPlayed){
			if(LoginAnimImageThridFragment.getThirdImageView()!=null){
				LoginAnimImageThridFragment.getThirdImageView().setVisibility(ImageView.VISIBLE);
				fragment.rollAnimator.start();
				fragment.hasPlayed=true;
			}
		}else{
			if(LoginAnimImageThridFragment.getThirdImageView()!=null){
				LoginAnimImageThridFragment.getThirdImageView().setVisibility(ImageView.INVISIBLE);
			}
		}
		
		if(LoginAnimImageThridFragment.getThirdImageView()!=null){
			LoginAnimImageThridFragment.getThirdImageView().setVisibility(ImageView.VISIBLE);
			fragment.secondAnimatorSet.start();
		}
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
		
	}

}
