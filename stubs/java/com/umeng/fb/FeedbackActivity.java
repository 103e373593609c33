// Stand-in for Umeng feedback's conversation screen: the messages sent and the replies pushed back, a text box and a send button; a message is sent to the backend stand-in (http://api.example/umeng/feedback), which keeps it.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends Activity {
	static final String SEND = "http://api.example/umeng/feedback";
	/** The conversation, oldest first; changed on the main thread only. */
	static final List<String> messages = new ArrayList<String>();
	private static ArrayAdapter<String> shown;
	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(this);
		list.setId(android.R.id.list);
		shown = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
		list.setAdapter(shown);
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		input = new EditText(this);
		input.setId(android.R.id.edit);
		root.addView(input);
		Button send = new Button(this);
		send.setId(android.R.id.button1);
		send.setText("发送");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(input.getText().toString().trim());
			}
		});
		root.addView(send);
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		if (shown != null && shown.getContext() == this) shown = null;
		super.onDestroy();
	}

	private void send(final String text) {
		if (text.isEmpty()) {
			Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("content", text);
		new AsyncHttpClient().post(SEND, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				input.setText("");
				add(text);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				Toast.makeText(FeedbackActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Adds a message to the conversation (main thread). */
	public static void add(String message) {
		messages.add(message);
		if (shown != null) shown.notifyDataSetChanged();
	}
}
