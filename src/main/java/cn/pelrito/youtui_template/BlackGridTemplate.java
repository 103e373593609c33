package cn.pelrito.youtui_template;

import android.app.Activity;
import android.widget.TextView;

import cn.pelrito.ytcore.data.ShareData;

import java.util.ArrayList;

/**
 * The dark grid look of the share popup. Only the white grid's layouts are built, so it shows as
 * WhiteGridTemplate does; a(t) is the bottom button its receiver relabels.
 */
public class BlackGridTemplate extends WhiteGridTemplate {
	public BlackGridTemplate(Activity activity, boolean hasAction, YtTemplate template, ShareData shareData,
			ArrayList<String> selectedList) {
		super(activity, hasAction, template, shareData, selectedList);
	}

	public static TextView a(BlackGridTemplate template) {
		return getCancelButton(template);
	}
}
