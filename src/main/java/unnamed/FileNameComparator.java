/*
 * Orders File objects by name ignoring case, so "a.log" sorts before "B.log"; anything that is not
 * a File throws ClassCastException.
 */
package unnamed;

import com.lordetor.player.down.log.LogWriter;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
	public FileNameComparator(LogWriter writer) {
	}

	@Override
	public int compare(Object first, Object second) {
		File file1 = (File) first;
		File file2 = (File) second;
		return String.CASE_INSENSITIVE_ORDER.compare(file1.getName(),
				file2.getName());
	}
}
