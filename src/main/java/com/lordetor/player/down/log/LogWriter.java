/*
 * Writes timestamped lines to one log file. Before a write finds the file over 512 KiB, the file
 * is renamed to a timestamped name and older copies in the folder are trimmed. Every write opens,
 * appends and closes the file, so no handle stays open between calls. write is synchronized, so
 * lines from threads sharing one writer do not interleave.
 */
package com.lordetor.player.down.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import unnamed.FileNameComparator;
import unnamed.LogFileFilter;

/**
 * Appends timed lines to a log file. When the file outgrows its limit it is kept beside it as a
 * dated copy (log.txt becomes log_yyyyMMddHHmmss.txt) and only the newest copies stay.
 */
public class LogWriter {
	private static final long MAX_SIZE = 512 * 1024;
	private static final int MAX_COPIES = 5;
	private final File logFile;

	public LogWriter(File logFile) {
		this.logFile = logFile;
	}

	public static File getLogFile(LogWriter writer) {
		return writer.logFile;
	}

	public synchronized void write(String text) {
		try {
			// The size check comes before the append, so the file can pass MAX_SIZE by the lines
			// written since the last check; after a rename, the FileWriter below starts a fresh
			// file of the same name.
			if (logFile.length() > MAX_SIZE) keepCopy();
			// Creates the folder if it is missing; FileWriter in append mode then creates the file
			// itself.
			logFile.getParentFile().mkdirs();
			FileWriter out = new FileWriter(logFile, true);
			try {
				out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + text + "\n");
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// Failures are only logged; the line is lost and the caller is not told.
			Log.w("LogWriter", e);
		}
	}

	@SuppressWarnings("unchecked")
	private void keepCopy() {
		// ext keeps everything from the last dot on; the stamp has one-second resolution.
		String name = logFile.getName(), ext = name.substring(name.lastIndexOf('.'));
		String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
		logFile.renameTo(new File(logFile.getParentFile(), name.replace(ext, "_") + stamp + ext));
		File[] copies = logFile.getParentFile().listFiles(new LogFileFilter(this));
		Arrays.sort(copies, new FileNameComparator(this));
		// With 7 files after sorting, i runs from 0 to 1, deleting the first two and leaving the
		// last MAX_COPIES; with 5 or fewer files nothing is deleted.
		for (int i = 0; i < copies.length - MAX_COPIES; i++) copies[i].delete();
	}
}
