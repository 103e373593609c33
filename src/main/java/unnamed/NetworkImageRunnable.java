/*
 * Deferred half of NetworkImageListener: run from the view's queue, it replays the stored
 * container into onResponse with isImmediate false, so the post branch is not taken a second time.
 */
package unnamed;

import cn.pelrito.ytcore.util.ImageLoader.ImageContainer;

final class NetworkImageRunnable implements Runnable {
	
	private NetworkImageListener networkImageListener;
	private final ImageContainer imageContainer;
	
	NetworkImageRunnable(NetworkImageListener networkImageListener, ImageContainer imageContainer){
		this.networkImageListener = networkImageListener;
		this.imageContainer = imageContainer;
	}
	
    @Override
    public final void run() {
    	networkImageListener.onResponse(imageContainer, false);
    }
}
