/*
 * Exposes a view's horizontal scroll offset as a nineoldandroids IntProperty, boxed as Integer, so
 * animators can read and write it through AnimatorProxy.wrap.
 */
package unnamed;

import com.nineoldandroids.util.IntProperty;
import com.nineoldandroids.view.animation.AnimatorProxy;

final class ScrollXProperty extends IntProperty {
	ScrollXProperty(String name) {
		super(name);
	}

	@Override
	public final Object get(Object objects) {
		return Integer.valueOf(AnimatorProxy.wrap((android.view.View) objects)
				.getScrollX());
	}

	@Override
	public final void setValue(Object objects, int newValue) {
		AnimatorProxy.wrap((android.view.View) objects).setScrollX(newValue);
	}
}
