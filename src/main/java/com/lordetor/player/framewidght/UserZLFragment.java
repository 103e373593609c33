/*
 * Edits the user profile: nickname, email and QQ number. onCreate reads the stored values from the
 * "user_applition" preferences and shows each as a hint. A value is also put in the field as text
 * unless it equals its placeholder default. Each field gets a regex validator. The save button's
 * listener, defined elsewhere, receives this activity and reaches the fields and prefs through the
 * static accessors. The avatar image is handed to the custom scroll view, whose header-refresh
 * callback here does nothing.
 */
package com.lordetor.player.framewidght;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.materialedittext.MaterialEditText;
import com.lordetor.player.materialedittext.validation.RegexpValidator;
import com.lordetor.player.utils.MyScrollView;
import com.lordetor.player.utils.MyScrollView.OnHeaderRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import unnamed.SaveInfoClickListener;

public class UserZLFragment extends ActionBarActivity implements OnHeaderRefreshListener{
	private Toolbar toolbar;
	private SharedPreferences prefs;
	public  LayoutInflater mInflater;
	/**
	 * Stays null until a caller sets it through setAccount.
	 */
	private String account = null;
	/**
	 * 昵称
	 */
	private MaterialEditText nickEdit;
	/**
	 * Holds the stored nickname, or the placeholder default when the key is missing.
	 */
	private String nick = "";
	/**
	 * 邮箱
	 */
	private MaterialEditText emailEdit;
	private String email = "";
	/**
	 * QQ
	 */
	private MaterialEditText qqEdit;
	private String qq = "";
	private String avatarUrl = "";

	private String signature = "";
	private String address = "";
	private MyScrollView scrollView = null;
	private ImageView avatarView = null;
	private Button saveButton = null;
	/**
	 * Read and written only through the static accessors.
	 */
	private int scrollState = 0;
	
	
	/**
	 * Static accessors let the save listener read the edit fields, prefs and profile values of
	 * this activity.
	 */
	public static MaterialEditText getNickEdit(UserZLFragment profileEditActivity) {
		return profileEditActivity.nickEdit;
	}
	public static MaterialEditText getEmailEdit(UserZLFragment profileEditActivity) {
		return profileEditActivity.emailEdit;
	}
	public static MaterialEditText getQqEdit(UserZLFragment profileEditActivity) {
		return profileEditActivity.qqEdit;
	}

	public static SharedPreferences getPrefs(UserZLFragment profileEditActivity) {
		return profileEditActivity.prefs;
	}
	public static void setAccount(UserZLFragment profileEditActivity, String account) {
		profileEditActivity.account = account;
	}

	public static String getAccount(UserZLFragment profileEditActivity) {
		return profileEditActivity.account;
	}

	public static String getNick(UserZLFragment profileEditActivity) {
		return profileEditActivity.nick;
	}
	public static String getEmail(UserZLFragment profileEditActivity) {
		return profileEditActivity.email;
	}
	public static String getQq(UserZLFragment profileEditActivity) {
		return profileEditActivity.qq;
	}
	public static void setAvatarUrl(UserZLFragment profileEditActivity, String avatarUrl) {
		profileEditActivity.avatarUrl = avatarUrl;
	}

	public static String getAvatarUrl(UserZLFragment profileEditActivity) {
		return profileEditActivity.avatarUrl;
	}
	public static void setSignature(UserZLFragment profileEditActivity, String signature) {
		profileEditActivity.signature = signature;
	}

	public static String getSignature(UserZLFragment profileEditActivity) {
		return profileEditActivity.signature;
	}
	public static void setAddress(UserZLFragment profileEditActivity, String address) {
		profileEditActivity.address = address;
	}

	public static String getAddress(UserZLFragment profileEditActivity) {
		return profileEditActivity.address;
	}

	public static void setScrollState(UserZLFragment profileEditActivity, int scrollState) {
		profileEditActivity.scrollState = scrollState;
	}

	public static int getScrollState(UserZLFragment profileEditActivity) {
		return profileEditActivity.scrollState;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uedit_activity);
		TMApplication.getApplication().addActivity(this);
		
		scrollView = (MyScrollView) findViewById(R.id.scroll_edit);
		avatarView = (ImageView) findViewById(R.id.iv_user_img);
		// The scroll view gets the avatar image and reports header refreshes to this activity.
		scrollView.setImageView(avatarView);
		scrollView.setOnHeaderRefreshListener(this);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setTitle("资料修改");
		setSupportActionBar(toolbar);
		// The up arrow is handled in onOptionsItemSelected as a home press that finishes the
		// activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		nickEdit = (MaterialEditText) findViewById(R.id.nick_edit);
		nickEdit.addValidator(new RegexpValidator("最多10位，不允许输入符号", "^[A-Za-z0-9\u4e00-\u9fa5]+$"));
		
		emailEdit = (MaterialEditText) findViewById(R.id.email_edit);
		emailEdit.addValidator(new RegexpValidator("邮箱格式错误", "^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,5}$"));
		
		qqEdit = (MaterialEditText) findViewById(R.id.qq_edit);
		// Only 7 to 14 digits; "1234567" passes, "123456" fails.
		qqEdit.addValidator(new RegexpValidator("QQ号码格式错误", "^\\d{7,14}$"));
		
		saveButton = (Button) findViewById(R.id.button_edit);
				
		prefs = this.getSharedPreferences("user_applition", Context.MODE_PRIVATE);
	
		// A stored empty string sets neither hint nor text. A value equal to its default is shown
		// only as a hint. Any other value becomes both the hint and the editable text.
		nick = prefs.getString("uNick","昵称");
		email = prefs.getString("email", "还未填写邮箱");
		qq = prefs.getString("qq", "还未填写QQ");		
		if (!email.equals(""))
		{
			emailEdit.setHint(email);
			if (!email.equals("还未填写邮箱"))
			{
				emailEdit.setText(email);
			}
		}
		
		if (!qq.equals(""))
		{
			qqEdit.setHint(qq);
			if (!qq.equals("还未填写QQ"))
			{
				qqEdit.setText(qq);
			}
		}
		if (!nick.equals(""))
		{
			nickEdit.setHint(nick);
			if (!nick.equals("昵称"))
			{
				nickEdit.setText(nick);
			}
		}
		
		// The listener receives this activity so it can read the edited fields through the
		// accessors.
		saveButton.setOnClickListener(new SaveInfoClickListener(UserZLFragment.this));
		PushAgent.getInstance(UserZLFragment.this).onAppStart();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UserZLFragment");
		MobclickAgent.onResume(UserZLFragment.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserZLFragment");
		MobclickAgent.onPause(UserZLFragment.this);
	}
	@Override
	public void onHeaderRefresh(MyScrollView view) {

	}
	@Override
	protected void onDestroy() {		
		// Undoes the addActivity call made in onCreate.
		TMApplication.getApplication().removeActivity(this);
		super.onDestroy();
	}	
}
