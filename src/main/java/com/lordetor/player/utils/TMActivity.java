/*
 * Serves as an abstract base activity that gives subclasses shortcuts for logging, starting
 * activities, showing alert dialogs and a managed progress dialog, plus empty network and exit
 * hooks to override. showProgress and hideProgress use the same dialog id that onCreateDialog
 * turns into a cancelable progress dialog.
 */
package com.lordetor.player.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.TextView;

import com.lordetor.player.TMApplication;
import com.lordetor.player.netstate.TMNetWorkUtil;

public abstract class TMActivity extends ActionBarActivity {
	
    protected abstract void initViews();
    
    protected abstract void initEvents();

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		

	}
	protected TextView textView;

	/**
	 * Casts the application object, so it throws ClassCastException if the app's Application is
	 * not a TMApplication.
	 */
	public TMApplication getTAApplication() {
		return (TMApplication) this.getApplication();
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// This id must match the one used by showProgress and hideProgress; any other id falls
		// through to the default handling.
		case 1526144: // 加载进度对话框
			ProgressDialog pdialog = new ProgressDialog(this);
			pdialog.setMessage("正在加载...");
			pdialog.setCancelable(true);
			dialog = pdialog;
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}
	
	protected void showProgress(){
		showDialog(1526144);
	}
	protected void hideProgress(){
		// IllegalArgumentException from removeDialog is swallowed, so hideProgress never passes
		// that exception on to its caller.
		try {
			removeDialog(1526144);
		} catch (IllegalArgumentException e) {
		}
	}

	/**
	 * 网络连接状态改变处理过程
	 * 
	 * @param type
	 *            网络连接类型
	 */
	public void onConnect(TMNetWorkUtil.netType type) {
		TMNetWorkUtil.getConnectedType(this);
	}

	/**
	 * 没有网络连接处理过程
	 */
	public void onDisConnect() {
	}

	/**
	 * 退出程序的回调,默认不做处理
	 */
	public void exitApp(Boolean baseBoolean) {
	}

	/**
	 * 退出程序的回调,默认不做处理
	 */
	public void exitApp() {
	}
	/**
	 * 退出到后台的回调,默认不做处理
	 */
	public void exitAppToBackground() {
	}


	@Override
	public void finish() {
		
		super.finish();
	}

	@Override
	public void setContentView(int layoutResID) {
		
		super.setContentView(layoutResID);
	}

	// /////////////////////////// 如下提供常用方法
	protected void showLogDebug(String tag, String msg) {
		Log.d(tag, msg);
	}

	protected void showLogError(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Targets an explicit class. The extras are attached only when they are not null.
	 */
	protected void startActivity(Class<?> clazz) {
		startActivity(clazz, null);
	}

	protected void startActivity(Class<?> clazz, Bundle extras) {

		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	protected void startActivity(String action) {
		startActivity(action, null);
	}

	/**
	 * Builds an implicit intent from the action string alone, so the system resolves the target
	 * activity.
	 */
	protected void startActivity(String action, Bundle extras) {
		Intent intent = new Intent();
		intent.setAction(action);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	protected AlertDialog showAlertDialog(String title, String msg) {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg).show();
		return dialog;
	}

	/**
	 * The left button is the positive one and the right button the negative one. The dialog is
	 * already showing when it is returned.
	 */
	protected AlertDialog showAlertDialog(String title, String msg,
			String leftBtnMsg, DialogInterface.OnClickListener leftListener,
			String rightBtnMsg, DialogInterface.OnClickListener rightListener) {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg).setPositiveButton(leftBtnMsg, leftListener)
				.setNegativeButton(rightBtnMsg, rightListener).show();
		return dialog;
	}

	protected AlertDialog showAlertDialog(String title, String msg, int resId,
			String leftBtnMsg, DialogInterface.OnClickListener leftListener,
			String rightBtnMsg, DialogInterface.OnClickListener rightListener) {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg).setIcon(resId)
				.setPositiveButton(leftBtnMsg, leftListener)
				.setNegativeButton(rightBtnMsg, rightListener).show();
		return dialog;
	}

	/**
	 * Reaches Activity.finish directly, so a subclass that overrides finish can still close the
	 * activity.
	 */
	protected void defaultFinish() {
		super.finish();
	}

}
