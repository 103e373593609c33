/*
 * Listens for broadcasts with the "BROADCAST_ISONACTION" action. When the held template's hasAct
 * flag is set and BlackGridTemplate.a returns a non-null value, it writes
 * YtTemplate.getActionName() into that value and refreshes the template.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.pelrito.youtui_template.BlackGridTemplate;
import cn.pelrito.youtui_template.YtTemplate;

public final class BlackGridTemplateReceiver extends BroadcastReceiver {
	private BlackGridTemplate template;
	
	public BlackGridTemplateReceiver(BlackGridTemplate template) {
		this.template = template;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Calling equals on the constant handles an intent with a null action without throwing.
		if ("cn.pelrito.youtui_template.BROADCAST_ISONACTION".equals(action)) {
			if (template.hasAct) {
				if (BlackGridTemplate.a(template) != null) {
					BlackGridTemplate.a(template).setText(
							YtTemplate.getActionName());// 显示此次活动名称
					template.refresh();// 刷新
				}
			}

		}
	}
}
