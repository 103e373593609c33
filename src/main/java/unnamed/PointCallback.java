/*
 * Listener whose onSuccess and onFail callbacks both ignore what they receive.
 */
package unnamed;

import cn.pelrito.point.YtPointListener;

public final class PointCallback extends YtPointListener
{
	public final void onFail()
	{
	}

	public final void onSuccess(int paramInt)
	{
	}
}
