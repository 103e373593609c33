package cn.pelrito.youtui_template;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.pelrito.ytcore.data.ShareData;

import java.util.ArrayList;

/**
 * Base of the share popups: the activity, the template and its content, and the platform names
 * (enList) shown as cells.
 */
public abstract class YTBasePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	protected Activity act;
	/** Whether a rewards campaign may be shown (read by the popups' broadcast receivers). */
	public boolean hasAct;
	protected YtTemplate template;
	protected ShareData shareData;
	protected ArrayList<String> enList;
	/** The popup handed to YTShare; subclasses set it to themselves. */
	protected YTBasePopupWindow instance;

	public YTBasePopupWindow(Activity act, boolean hasAction, YtTemplate template, ShareData shareData,
			ArrayList<String> selectedList) {
		super(act);
		this.act = act;
		this.hasAct = hasAction;
		this.template = template;
		this.shareData = shareData;
		this.enList = selectedList;
	}

	/** Updates the shown platform cells. */
	public abstract void refresh();
}
