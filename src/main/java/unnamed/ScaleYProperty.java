/*
 * Exposes a view's vertical scale as a nineoldandroids FloatProperty, so animators can read and
 * write it through AnimatorProxy.wrap by passing a property object.
 */
package unnamed;

import com.nineoldandroids.util.FloatProperty;
import com.nineoldandroids.view.animation.AnimatorProxy;

final class ScaleYProperty extends FloatProperty {
	ScaleYProperty(String name) {
		super(name);
	}

	@Override
	public final Object get(Object objects) {
		return Float.valueOf(AnimatorProxy.wrap((android.view.View) objects)
				.getScaleY());
	}

	@Override
	public final void setValue(Object objects, float newValue) {
		AnimatorProxy.wrap((android.view.View) objects).setScaleY(newValue);
	}
}
