/*
 * Loads the captured image named by the intent, copies it into a mutable bitmap with a Canvas
 * bound to it, and draws finger strokes straight into that bitmap, which the ImageView displays.
 * The colour and thickness buttons open a bottom popup holding a ColorPickerView or ThicknessView;
 * their listener objects are built with this activity and reach the popup and paint through the
 * static accessors a and b, while currentColor is read when each stroke starts. Saving hands a
 * frozen copy of the bitmap and a new file path to a background thread. onCreate must have built
 * picture and canvas before any touch or save can work.
 */
package cn.pelrito.youtui_template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.util.Util;

import java.io.File;

import unnamed.ClickableViewRunnable;
import unnamed.ColorSelectListener;
import unnamed.SavePicThread;
import unnamed.ScreenCapDismissListener;
import unnamed.ThicknessSelectListener;

/**
 * The screen-capture editor: opens on the captured screen (extra "capdata", its file), draws the
 * finger's strokes in the picked colour and thickness, and saves the picture to a file.
 */
public class ScreenCapEditActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	/** The pen colour, set by the colour popup. */
	public static int currentColor = Color.RED;
	/**
	 * Shared with the picker listeners through b(); its stroke style, cap and width are set in
	 * onCreate.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Used only to re-enable the save button after its one-second delay.
	 */
	private final Handler handler = new Handler();
	/**
	 * Replaced by a new PopupWindow on every showPopup call.
	 */
	private PopupWindow popup;
	private ImageView image;
	private Bitmap picture;
	private Canvas canvas;
	private ShareData shareData;
	/**
	 * End point of the previous stroke segment, already in bitmap coordinates.
	 */
	private float lastX, lastY;

	/** The colour or thickness popup, null before one is opened. */
	public static PopupWindow a(ScreenCapEditActivity activity) {
		return activity.popup;
	}

	public static Paint b(ScreenCapEditActivity activity) {
		return activity.paint;
	}

	/** Dims the screen behind a popup (1.0 = not dimmed). */
	public static void a(ScreenCapEditActivity activity, float alpha) {
		// Changes to the returned attributes only take effect once they are passed back to
		// setAttributes.
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(id("yt_activity_screencapedit", "layout"));
		// getSerializableExtra returns null when the extra is absent; the value is passed on as is
		// to the save thread.
		shareData = (ShareData) getIntent().getSerializableExtra("shareData");
		// decodeFile returns null for a missing path or an undecodable file; the editor then
		// closes with nothing shown.
		Bitmap captured = BitmapFactory.decodeFile(getIntent().getStringExtra("capdata"));
		if (captured == null) {
			finish();
			return;
		}
		// Bitmaps from BitmapFactory are normally immutable and a Canvas needs a mutable bitmap,
		// so the decoded image is copied with the mutable flag set.
		picture = captured.copy(Bitmap.Config.ARGB_8888, true);
		canvas = new Canvas(picture);
		// STROKE style plus a round cap makes drawPoint paint a round dot as wide as the stroke
		// and gives joined segments round ends.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Starts at 10, the middle of ThicknessView's three choices.
		paint.setStrokeWidth(10);
		image = (ImageView) findViewById(id("yt_screencap_image", "id"));
		image.setImageBitmap(picture);
		// Touches on the image go to onTouch, which draws into picture.
		image.setOnTouchListener(this);
		findViewById(id("yt_screencap_back_linelay", "id")).setOnClickListener(this);
		findViewById(id("yt_screencap_choose_color", "id")).setOnClickListener(this);
		findViewById(id("yt_screencap_choose_paintwidth", "id")).setOnClickListener(this);
		findViewById(id("yt_screencap_save", "id")).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each branch resolves its id by name again, so a resource missing from the layout
		// resolves to 0 and never matches a real view id.
		int clicked = v.getId();
		if (clicked == id("yt_screencap_back_linelay", "id")) {
			finish();
		} else if (clicked == id("yt_screencap_choose_color", "id")) {
			// A fresh picker and listener are made on each tap; only the latest popup is kept in
			// the popup field.
			ColorPickerView picker = new ColorPickerView(this);
			picker.setOnColorSelectListener(new ColorSelectListener(this));
			showPopup(picker);
		} else if (clicked == id("yt_screencap_choose_paintwidth", "id")) {
			ThicknessView thickness = new ThicknessView(this);
			thickness.setOnSelectListener(new ThicknessSelectListener(this));
			showPopup(thickness);
		} else if (clicked == id("yt_screencap_save", "id")) {
			// The button takes clicks again a second later, so one tap saves one file.
			v.setClickable(false);
			handler.postDelayed(new ClickableViewRunnable(this, v), 1000);
			// getExternalFilesDir returns null when shared storage is unavailable, so the app's
			// internal files directory is used instead.
			File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			// The millisecond timestamp gives each save a new name, e.g.
			// yt_screencap_1700000000000.png.
			File file = new File(dir != null ? dir : getFilesDir(), "yt_screencap_" + System.currentTimeMillis() + ".png");
			// The immutable copy freezes the picture as it is now, so strokes drawn while the
			// thread is still writing do not change the saved file.
			new SavePicThread(shareData, picture.copy(Bitmap.Config.ARGB_8888, false), file.getPath()).start();
			// The toast appears right away, before the background thread has finished writing.
			Toast.makeText(this, getString(id("yt_savecap", "string")) + file.getPath(), Toast.LENGTH_SHORT).show();
		}
	}

	/** The SDK's resources are found by name, as the popup templates find theirs. */
	private int id(String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return getResources().getIdentifier(name, type, getPackageName());
	}

	private void showPopup(View content) {
		// The popup spans the screen width at 60 dp tall; the true argument makes it focusable, so
		// it takes input while open.
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 60), true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
		popup.setOnDismissListener(new ScreenCapDismissListener(this));
		// The activity window is dimmed to 60 % before the popup shows.
		a(this, 0.6F);
		// image only supplies the window token; gravity BOTTOM with zero offsets places the popup
		// at the bottom of the screen.
		popup.showAtLocation(image, Gravity.BOTTOM, 0, 0);
	}

	/** A stroke follows the finger over the picture, in the colour picked when it starts. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Scales from view pixels to bitmap pixels: a 540-pixel-wide view over a 1080-pixel bitmap
		// maps a touch at x = 100 to x = 200.
		float x = event.getX() * picture.getWidth() / v.getWidth();
		float y = event.getY() * picture.getHeight() / v.getHeight();
		// The colour is taken only when a stroke begins, so a colour picked mid-stroke applies
		// from the next stroke on.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			paint.setColor(currentColor);
			// A tap with no movement still leaves a dot.
			canvas.drawPoint(x, y, paint);
		} else {
			// Every other action, move and up alike, joins the previous point to this one, so the
			// line has no gaps however fast the finger moves.
			canvas.drawLine(lastX, lastY, x, y, paint);
		}
		lastX = x;
		lastY = y;
		// The bitmap changed in place, which the ImageView does not notice on its own, so it is
		// asked to redraw.
		v.invalidate();
		// Consuming ACTION_DOWN is what keeps the move events coming to this listener.
		return true;
	}
}
