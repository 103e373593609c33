/*
 * Runnable that plays the activity's open animation on a top and a bottom image view, reaching the
 * activity through the parent listener's activity field.
 */
package unnamed;

import android.widget.ImageView;

import com.lordetor.player.video.VideoActivityLX;

final class AnimationStartRunnable implements Runnable {
	
	private SlidingOpenClickListener2 parent;
	
	private final ImageView topView;
	
	private final ImageView bottomView;

    AnimationStartRunnable(SlidingOpenClickListener2 parent,ImageView topView,ImageView bottomView) {
    	this.parent=parent;
        this.topView = topView;
        this.bottomView=bottomView;
    }

    @Override
    public final void run() {
        // Both views share one Animation instance, and setFillAfter(true) holds them at the last
        // frame once it ends; a null animation makes the run a no-op.
        if(VideoActivityLX.getOpenAnimation(parent.activity)!=null){
        	this.topView.startAnimation(VideoActivityLX.getOpenAnimation(parent.activity));
    		this.bottomView.startAnimation(VideoActivityLX.getOpenAnimation(parent.activity));
    		VideoActivityLX.getOpenAnimation(parent.activity).setFillAfter(true);
    		
        }
    }
    
}
