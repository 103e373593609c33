// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser (a renderer): reads the danmaku XML file.
package master.flame.danmaku.danmaku.parser.android;

import android.graphics.Color;
import android.util.Xml;

import java.io.InputStream;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/**
 * Reads {@code <i><d p="time,type,size,color,...">text</d>...</i>}: time in seconds (decimals allowed), type 1 scroll,
 * 4 bottom, 5 top, 7 special, size in sp-like units (scaled by density - 0.6), color decimal RGB; further p fields are
 * ignored. "/n" in the text splits it into lines. A type 7 text is a JSON array
 * {@code [beginX, beginY, "beginAlpha-endAlpha", durationSeconds, "text", rotationZ, rotationY, endX, endY, translationMs]}
 * (points in dp, as the app sends them; alpha fractions; fields after the 5th may be left out); otherwise it is the plain text, standing still at (0, 0).
 * Entries of other types or with a short or bad p are skipped; a malformed file gives the entries read before the fault.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {
	@Override
	protected IDanmakus parse() {
		Danmakus result = new Danmakus();
		Object data = mDataSource == null ? null : mDataSource.data();
		if (!(data instanceof InputStream)) return result;
		float density = getDisplayer().getDensity();
		try {
			XmlPullParser xml = Xml.newPullParser();
			xml.setInput((InputStream) data, "UTF-8");
			for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
				if (ev != XmlPullParser.START_TAG || !"d".equals(xml.getName())) continue;
				String p = xml.getAttributeValue(null, "p");
				String text = xml.nextText();
				result.addItem(entry(p == null ? new String[0] : p.split(","), text, density));
			}
		} catch (Exception e) {
			e.printStackTrace(); // an XML fault ends the read; what was read is kept
		}
		return result;
	}

	/** One entry, or null (skipped) when its p is short or bad or its type unknown. */
	private static BaseDanmaku entry(String[] f, String text, float density) {
		if (f.length < 4) return null;
		try {
			BaseDanmaku d = DanmakuFactory.createDanmaku(Integer.parseInt(f[1].trim()));
			if (d == null) return null;
			d.time = (long) (Float.parseFloat(f[0].trim()) * 1000);
			d.textSize = Float.parseFloat(f[2].trim()) * (density - 0.6f);
			d.textColor = (int) (Long.parseLong(f[3].trim()) | 0xFF000000L);
			d.textShadowColor = d.textColor <= Color.BLACK ? Color.WHITE : Color.BLACK;
			if (d instanceof SpecialDanmaku && text.trim().startsWith("[")) text = special((SpecialDanmaku) d, new JSONArray(text.trim()), density);
			if (text.contains("/n")) d.lines = text.split("/n");
			else d.text = text;
			return d;
		} catch (Exception e) {
			return null;
		}
	}

	/** Fills the path (dp to px), fade and duration from the JSON array and returns its text. */
	private static String special(SpecialDanmaku d, JSONArray a, float density) throws Exception {
		d.beginX = (float) a.getDouble(0) * density;
		d.beginY = (float) a.getDouble(1) * density;
		String[] alpha = a.getString(2).split("-");
		d.beginAlpha = Float.parseFloat(alpha[0]);
		d.endAlpha = alpha.length > 1 ? Float.parseFloat(alpha[1]) : d.beginAlpha;
		long duration = (long) (a.getDouble(3) * 1000);
		d.setDuration(new Duration(duration));
		d.alphaDuration = duration;
		d.rotationZ = (float) a.optDouble(5, 0);
		d.rotationY = (float) a.optDouble(6, 0);
		d.endX = (float) a.optDouble(7, a.getDouble(0)) * density;
		d.endY = (float) a.optDouble(8, a.getDouble(1)) * density;
		d.deltaX = d.endX - d.beginX;
		d.deltaY = d.endY - d.beginY;
		d.translationDuration = a.optLong(9, duration);
		return a.getString(4);
	}
}
