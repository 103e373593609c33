/*
 * Click handler that closes the sliding layout when it is open and, 500 ms later, plays the close
 * animation on the two image views through AnimationDelayRunnable. Clicks while the layout is
 * already closed do nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lordetor.player.utils.SlidingLayout;
import com.lordetor.player.video.VideoActivityLX;

public final class SlidingCloseClickListener2 implements View.OnClickListener {

	
	/**
	 * Package-private so that AnimationDelayRunnable can read the activity through this listener.
	 */
	VideoActivityLX activity;
	
    private final SlidingLayout slidingLayout;
    
    private final ImageView imageViewA;
    
    private final ImageView imageViewB;

    public SlidingCloseClickListener2(VideoActivityLX activity,SlidingLayout slidingLayout,ImageView topView,
    		ImageView bottomView) {
    	this.activity=activity;
        this.slidingLayout = slidingLayout;
        this.imageViewA=topView;
        this.imageViewB=bottomView;
    }

    @Override
    public final void onClick(View v) {
        if (slidingLayout.isOpened()) {
            slidingLayout.close();
            
            // The Handler binds to the looper of the thread handling the click, and the delay lets
            // the layout close before the images animate.
            new Handler().postDelayed(new AnimationDelayRunnable(this,this.imageViewA,this.imageViewB), 500);
        }
    }
    
}
