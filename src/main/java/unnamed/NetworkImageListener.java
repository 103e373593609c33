/*
 * Applies image loader results to a NetworkImageView. A loaded bitmap is shown, otherwise the
 * view's default image, and on error its error image; a resource id of 0 means no such image is
 * set.
 */
package unnamed;

import cn.pelrito.ytcore.util.ImageLoader.ImageContainer;
import cn.pelrito.ytcore.util.ImageLoader.ImageListener;
import cn.pelrito.ytcore.util.NetworkImageView;
import cn.pelrito.ytcore.util.VolleyError;

public final class NetworkImageListener implements ImageListener {

	private NetworkImageView networkImageView;
	private final boolean shouldPost;
	
	public NetworkImageListener(NetworkImageView networkImageView, boolean shouldPost){
		this.networkImageView = networkImageView;
		this.shouldPost = shouldPost;
	}
	
	@Override
    public final void onErrorResponse(VolleyError error) {
        if (NetworkImageView.getErrorImageId(networkImageView) != 0) {
        	networkImageView.setImageResource(NetworkImageView.getErrorImageId(networkImageView));
        }
    }

    @Override
    public final void onResponse(final ImageContainer response, boolean isImmediate) {
        // 立即返回的结果通过post延后处理
        if (isImmediate && shouldPost) {
        	networkImageView.post(new NetworkImageRunnable(this, response));
            return;
        }

        if (response.getBitmap() != null) {
        	networkImageView.setImageBitmap(response.getBitmap());
        } else if (NetworkImageView.getDefaultImageId(networkImageView) != 0) {
        	networkImageView.setImageResource(NetworkImageView.getDefaultImageId(networkImageView));
        }
    }
}
