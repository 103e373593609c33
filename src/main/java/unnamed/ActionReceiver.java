package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.pelrito.youtui_template.WhiteGridTemplate;
import cn.pelrito.youtui_template.YtTemplate;

public final class ActionReceiver extends BroadcastReceiver {
	private WhiteGridTemplate template;

	public ActionReceiver(WhiteGridTemplate template) {
		this.template = template;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// On the campaign broadcast the bottom button shows the campaign's name, once show() has
		// made the button and only when the template may show a campaign.
		if ("cn.pelrito.youtui_template.BROADCAST_ISONACTION".equals(intent.getAction())) {
			if (template.hasAct && WhiteGridTemplate.getCancelButton(template) != null) {
				WhiteGridTemplate.getCancelButton(template).setText(YtTemplate.getActionName());
				template.refresh();
			}
		}
	}
}
