/*
 * Runnable that hands one changed file to MtpService.processFile, building the path from the
 * observer's directory, a slash, then the event's file name.
 */
package pl.meldetro.mtpserver;

public class FileChangeTask implements Runnable {

	final FileDirectoryObserver observer;
	String fileName;

	public FileChangeTask(FileDirectoryObserver observer, String fileName) {
		this.observer = observer;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		observer.service.processFile(String.format("%s/%s", observer.path,
				fileName));
	}
}
