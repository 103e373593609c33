/*
 * Request error callback that shows a short toast saying parsing failed and asking the user to
 * retry, then dismisses the dialog it was handed.
 */
package unnamed;

import cn.pelrito.ytcore.util.Response.ErrorListener;
import cn.pelrito.ytcore.util.VolleyError;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.utils.Common;

final class ParseErrorListener3 implements ErrorListener
{
	private VideoItemClickListener4 host;
	private final SweetAlertDialog dialog;

	ParseErrorListener3(VideoItemClickListener4 paramHost, SweetAlertDialog paramDialog)
	{
		host = paramHost;
		dialog = paramDialog;
	}

	public final void onErrorResponse(VolleyError paramVolleyError)
	{
		// The toast helper receives the host's fragment field, so the host must still hold it when
		// the error arrives.
		Common.showShortToast("解析失败，请重试", host.fragment);
		dialog.dismiss();
	}
}
