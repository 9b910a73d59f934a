/*
 * Bound Android service that exchanges frames with a PC application through files in a shared
 * directory. onBind creates the directory, writes the status file and starts a
 * FileDirectoryObserver. Each new file reaches processFile on a pool thread, which locks the file
 * and parses the request. It then runs a FrameHandler on this service's own pool and overwrites
 * the file with the response. While the handler runs, an acknowledgement with a retry count is
 * written each second. All handlers share the port manager and the listener table.
 */
package pl.meldetro.mtpserver;

import android.app.Service;
import android.content.Intent;
import android.os.FileObserver;
import android.os.IBinder;
import android.util.Log;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MtpService extends Service {

	/**
	 * Non-null only between a successful onBind and the next onUnbind; while it is set, onBind
	 * refuses a second connection.
	 */
	private FileObserver observer;
	/**
	 * Runs FrameHandler tasks, separately from the observer's pool, which runs processFile.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private String directory; // a directory where we share files with PC app

	final PortManager portManager = new PortManager();
	/**
	 * Maps each port to its listener; SparseArray is not thread-safe, so every access here and in
	 * FrameHandler synchronizes on it.
	 */
	final SparseArray<PortListener> listeners = new SparseArray<PortListener>();

	ListenerFactory listenerFactory;

	/**
	 * Read by onUnbind: when false, the shared directory is emptied except for the status file.
	 */
	private static boolean enabled = true;

	/**
	 * Each pass of the outer loop opens and locks the file anew, so a continue releases the lock
	 * in the finally block and gives the writer a chance to finish. Runtime and I/O failures leave
	 * as unchecked exceptions.
	 */
	public void processFile(String file_name) {
		try {
			int errors = 0;
			while (true) {
				// errors counts passes, not only failures: the sixth pass writes an error frame
				// instead of reading.
				errors++;
				RandomAccessFile f = new RandomAccessFile(file_name, "rw");
				FileLock lock = null;
				try {
					// Blocks until the exclusive lock is granted; if lock throws, the file is
					// closed before the exception leaves.
					lock = f.getChannel().lock();
				} finally {
					if (lock == null) {
						f.close();
					}
				}
				try {
					if (errors > 5) {

						// too many errors
						sendError(f);
						break;
					}

					byte[] buffer = readAll(f);

					MtpFrame requestFrame = new MtpFrame();
					try {
						requestFrame.fromBytes(buffer);
					} catch (MtpFrame.MtpFrameLengthException e) {
						// A short buffer means the frame is probably still being written, so the
						// code waits 50 ms and starts a new pass, which counts toward the limit.
						Log.w("MtpService", e.getMessage());
						try {
							Thread.sleep(50);
							continue;
						} catch (InterruptedException e1) {
							// file is still probably being received
							continue;
						}
					} catch (MtpFrame.MtpFrameException e) {
						// Any other frame error, such as a bad direction, version, type or CRC, is
						// answered at once with an error frame.
						Log.e("MtpService", e.getMessage());
						sendError(f);
						break;
					}

					// Frames not sent by the host, such as this service's own '<' or '=' frames,
					// are re-read at once without a pause, and each re-read also counts toward the
					// limit.
					if (requestFrame.direction != '>') {
						// received an ack or a frame sent by the service
						continue;
					}

					// Running the handler on the service pool lets this thread write an
					// acknowledgement for each second it waits.
					Future<MtpFrame> frameFuture = executor
							.submit(new FrameHandler(this, requestFrame));

					MtpFrame responseFrame = null;
					int retry = 0;
					try {
						while (true) {
							try {
								// Waits in one-second slices; after the third timeout, for
								// example, retry is 3 and the acknowledgement carries 00 00 00 03.
								responseFrame = frameFuture.get(1000,
										TimeUnit.MILLISECONDS);
								break;
							} catch (TimeoutException e) {
								retry++;
								sendRetry(f, requestFrame, retry);
							}
						}
					} catch (InterruptedException e) {
						// Interruption or a handler failure skips the response, but the finally
						// block still unlocks and closes the file.
						throw new RuntimeException(e);
					} catch (ExecutionException e) {
						throw new RuntimeException(e);
					}
					// The response overwrites the request from offset 0 without truncating, so a
					// shorter response leaves old bytes after it, which fromBytes ignores.
					writeFrame(f, responseFrame.toBytes());
					break;

				} finally {
					// Runs on every exit from a pass, including continue and break, so each pass
					// releases its lock before the next one reopens the file.
					lock.release();
					f.close();
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes an 11-byte error frame with port 255 and no data over the start of the file.
	 */
	public void sendError(RandomAccessFile f) throws IOException {
		MtpFrame errorFrame = new MtpFrame();
		errorFrame.direction = '<';
		errorFrame.port = 0xff;
		errorFrame.type = 'E';
		errorFrame.reserved = 0;
		errorFrame.dataLength = 0;
		errorFrame.data = null;
		writeFrame(f, errorFrame.toBytes());
	}

	/**
	 * Writes an acknowledgement with direction '=', type 'A', the request's port, and the retry
	 * count as four big-endian data bytes.
	 */
	public void sendRetry(RandomAccessFile f, MtpFrame frame, int retry)
			throws IOException {
		MtpFrame errorFrame = new MtpFrame();
		errorFrame.direction = '=';
		errorFrame.type = 'A';
		errorFrame.port = frame.port;
		errorFrame.dataLength = 4;
		errorFrame.data = intToBytes(retry++);
		writeFrame(f, errorFrame.toBytes());
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only one binding at a time: a second onBind while the observer is active throws.
		if (observer != null) {
			throw new IllegalStateException("connection already established");
		}

		boolean enabled;

		// get directory from intent, create us shared file system
		directory = intent
				.getStringExtra("pl.meldetro.mtpserver.EXTRA_STRING_DIRECTORY");

		// Without the intent extra, directory is null and the File constructor throws a
		// NullPointerException.
		File mtpDirectory = new File(directory);

		// The status file and observer are set up only when the directory exists or could be
		// created; otherwise the caller gets a null binder.
		if (enabled = ensureDirectory(mtpDirectory)) {
			writeStatus(true);
			observer = new FileDirectoryObserver(
					mtpDirectory.getAbsolutePath(), this);
			observer.startWatching();
		}

		return enabled ? binder : null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Stopping the observer means no new file events are queued; requests already being
		// processed continue.
		if (observer != null) {
			observer.stopWatching();
			observer = null;
		}
		// Reads the static flag set through setEnabled, which is true by default, so files are
		// kept unless it was cleared.
		if (!enabled) {
			cleanDirectory();
		}
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		// Writes '0' to the status file, stops the handler pool, then closes each remaining
		// listener and frees its port.
		writeStatus(false);
		executor.shutdownNow();
		synchronized (listeners) {
			for (int i = 0; i < listeners.size(); i++) {
				int port = listeners.keyAt(i);
				listeners.get(port).onBye();
				portManager.releasePort(port);
			}
			listeners.clear();
		}
		super.onDestroy();
	}

	private boolean ensureDirectory(File mtpDirectory) {
		// mkdirs returns false when the directory already exists, so isDirectory keeps that case
		// successful.
		return mtpDirectory.mkdirs() || mtpDirectory.isDirectory();
	}

	private byte[] readAll(RandomAccessFile f) throws IOException {
		// Reads from offset 0 to end of file in 512-byte chunks, whatever the current position is.
		f.seek(0);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		int bytesRead;
		byte[] bytes = new byte[512];
		while ((bytesRead = f.read(bytes)) != -1) {
			buffer.write(bytes, 0, bytesRead);
		}
		return buffer.toByteArray();
	}

	private void writeFrame(RandomAccessFile f, byte[] bytes)
			throws IOException {
		// Writes from offset 0 and does not truncate the file.
		f.seek(0);
		f.write(bytes);
	}

	/**
	 * Big-endian: 258 becomes 00 00 01 02.
	 */
	private byte[] intToBytes(int i) {
		byte[] b = new byte[4];
		b[0] = (byte) (i >> 24 & 0xFF);
		b[1] = (byte) (i >> 16 & 0xFF);
		b[2] = (byte) (i >> 8 & 0xFF);
		b[3] = (byte) (i & 0xFF);
		return b;
	}

	/**
	 * Writes a 5-byte status record under a file lock: '1' or '0', then four random bytes; I/O
	 * failures are only printed.
	 */
	private void writeStatus(boolean input) {
		try {
			RandomAccessFile f = new RandomAccessFile(directory + "/status",
					"rw");
			FileLock lock = f.getChannel().lock();
			try {
				byte[] b = new byte[1 + 4];
				b[0] = (byte) (input ? '1' : '0');
				byte[] l = intToBytes(new Random().nextInt());
				System.arraycopy(l, 0, b, 1, l.length);
				writeFrame(f, b);
			} finally {
				lock.release();
				f.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes each entry in the shared directory except status; File.delete does not remove
	 * non-empty subdirectories, so those stay.
	 */
	private void cleanDirectory() {
		File m = new File(directory);
		if (m != null) {
			File[] fileList = m.listFiles();
			if (fileList != null && fileList.length > 0) {
				for (File f : m.listFiles()) {
					if (!"status".equals(f.getName())) {
						f.delete();
					}
				}
			}
		}
	}

	private final IBinder binder = new MtpBinder(this);

	/**
	 * The flag is static, so it affects every instance; only onUnbind reads it.
	 */
	public static void setEnabled(boolean enabled) {
		MtpService.enabled = enabled;
	}
}
