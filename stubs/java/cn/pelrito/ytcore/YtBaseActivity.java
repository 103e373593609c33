// Stand-in for the YouTui share SDK's YtBaseActivity: the base of its screens, handed the messages of its UI handler.
package cn.pelrito.ytcore;

import android.app.Activity;
import android.os.Message;

public class YtBaseActivity extends Activity {
	public void handUiMsg(Message msg) {
	}
}
