/*
 * Runnable that plays the activity's close animation on two image views;
 * SlidingCloseClickListener2 posts it 500 ms after it closes its layout.
 */
package unnamed;

import android.widget.ImageView;

import com.lordetor.player.video.VideoActivityLX;

final class AnimationDelayRunnable implements Runnable {
	
	private SlidingCloseClickListener2 parent;
	
	private final ImageView topView;
	
	private final ImageView bottomView;

    AnimationDelayRunnable(SlidingCloseClickListener2 parent,ImageView topView,ImageView bottomView) {
    	this.parent=parent;
        this.topView = topView;
        this.bottomView=bottomView;
    }

    @Override
    public final void run() {
        // One Animation object from getCloseAnimation drives both views, and fill-after keeps them
        // at the end state; when it is null nothing runs.
        if(VideoActivityLX.getCloseAnimation(parent.activity)!=null){
    		this.topView.startAnimation(VideoActivityLX.getCloseAnimation(parent.activity));
    		this.bottomView.startAnimation(VideoActivityLX.getCloseAnimation(parent.activity));
    		VideoActivityLX.getCloseAnimation(parent.activity).setFillAfter(true);
        }
    }
    
}
