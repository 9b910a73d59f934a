/*
 * Watches one directory for files created in it or moved into it. For each such event that carries
 * a file name, it submits a FileChangeTask to its own cached thread pool, so several files can be
 * processed at the same time.
 */
package pl.meldetro.mtpserver;

import android.os.FileObserver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDirectoryObserver extends FileObserver {

	private final ExecutorService executor = Executors.newCachedThreadPool();
	String path;
	MtpService service;

	public FileDirectoryObserver(String path, MtpService service) {
		super(path, CREATE | MOVED_TO);
		this.path = path;
		this.service = service;
	}

	@Override
	public void onEvent(int event, String fName) {
		// Events may carry a null name; masking with the two flags skips any other event bits.
		if (fName != null && (event & (CREATE | MOVED_TO)) != 0) {
			executor.submit(new FileChangeTask(this, fName));
		}
	}
}
