/*
 * Load-more handler whose constructor keeps nothing and whose onLoad does nothing, so a load-more
 * gesture has no effect.
 */
package unnamed;

import com.lordetor.player.framewidght.RefreshLayout;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

public final class LoadMoreListener2 implements RefreshLayout.OnLoadListener {

	
	public LoadMoreListener2 (SuperAwesomeCardFragment fragment) {
	}

	
	@Override
	public final void onLoad() {

	}

}
