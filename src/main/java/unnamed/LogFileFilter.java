/*
 * Accepts files whose names contain the current log file's name stem followed by an underscore.
 */
package unnamed;

import com.lordetor.player.down.log.LogWriter;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
	private LogWriter writer;

	public LogFileFilter(LogWriter writer) {
		this.writer = writer;
	}

	@Override
	public boolean accept(File file, String fileName) {
		String writeFileName = LogWriter.getLogFile(writer).getName();
		int endIndex = writeFileName.lastIndexOf(".");
		String nameExt = writeFileName.substring(endIndex);
		// E.g. "run.log": the extension ".log" becomes "_", giving "run_", so "run_1.log" passes
		// but "run.log" itself does not.
		writeFileName = writeFileName.replace(nameExt, "_");
		return fileName.contains(writeFileName);
	}
}
