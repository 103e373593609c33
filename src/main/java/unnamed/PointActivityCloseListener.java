/*
 * Click handler that finishes the given PointActivity; the clicked view is ignored.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.pelrito.point.PointActivity;

public final class PointActivityCloseListener implements OnClickListener {
	private PointActivity pointActivity;
	
	public PointActivityCloseListener(PointActivity pointActivity) {
		this.pointActivity = pointActivity;
	}
	
    @Override
    public final void onClick(View v) {
    	pointActivity.finish();
    }

}
