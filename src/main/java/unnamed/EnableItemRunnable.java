package unnamed;

import android.widget.AdapterView;

import cn.pelrito.youtui_template.WhiteGridTemplate;

/**
 * Enables the share grid again, posted 500 ms after a tap disabled it.
 */
public final class EnableItemRunnable implements Runnable {
	private final AdapterView<?> parent;

	public EnableItemRunnable(WhiteGridTemplate template, AdapterView<?> parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.setEnabled(true);
	}
}
