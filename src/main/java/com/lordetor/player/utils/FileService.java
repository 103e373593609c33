/*
 * Both methods use UTF-8, and each closes its stream in a finally block, so the stream is released
 * even when an IOException escapes to the caller.
 */
package com.lordetor.player.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text files on the external storage: saveToSDCard writes <ext>/<dir>/<name>.txt, read returns a file's text.
 */
public class FileService {
	public FileService(Context context) {
	}

	public void saveToSDCard(String name, String content, String dir) throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory(), dir);
		// The result of mkdirs is not checked; if the folder cannot be made, the FileOutputStream
		// below throws instead.
		folder.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(folder, name + ".txt"));
		try {
			out.write(content.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	public String read(String path) throws IOException {
		FileInputStream in = new FileInputStream(path);
		try {
			// The buffer is sized from the file length at open; the loop stops early at end of
			// stream, and only the n bytes actually read are decoded.
			byte[] data = new byte[(int) new File(path).length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) break;
				n += r;
			}
			return new String(data, 0, n, "UTF-8");
		} finally {
			in.close();
		}
	}
}
