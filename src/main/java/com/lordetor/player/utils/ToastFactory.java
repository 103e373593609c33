/*
 * Keeps one shared Toast while calls come with the same Context, compared by identity, and updates
 * its text and duration so that messages replace one another. A different Context gets a new
 * Toast. The returned toast is not shown; the caller must call show.
 */
package com.lordetor.player.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastFactory {
	private static Context lastContext = null;
	private static Toast toast = null;
	public static Toast getToast(Context cx, String text){
		if(lastContext == cx){
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_SHORT);
		}else{
			lastContext = cx;
			toast = Toast.makeText(cx, text, Toast.LENGTH_SHORT);
		}
		return toast;
	}
	public static Toast getLongToast(Context cx, String text){
		if(lastContext == cx){
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_LONG);
		}else{
			lastContext = cx;
			toast = Toast.makeText(cx, text, Toast.LENGTH_LONG);
		}
		return toast;
	}
	public static void cancelToast(){
		if(toast!=null){
			toast.cancel();
		}
	}
	
}
