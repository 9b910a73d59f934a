/*
 * Hands out port numbers 0 to 255 and takes them back; both methods synchronize on the instance
 * because handlers call them from several threads.
 */
package pl.meldetro.mtpserver;

import android.util.Log;

import java.util.Set;
import java.util.TreeSet;

public class PortManager {
	private final Set<Integer> ports = new TreeSet<Integer>();
	private byte nextPort = 0;

	public synchronized int allocatePort() {
		// The size check guarantees that the scan below finds a free port.
		if (ports.size() < 256) {
			int port;
			do {
				// Scans forward from nextPort, skipping ports in use: with 0 and 1 taken and
				// nextPort at 0, it returns 2 and leaves nextPort at 3; the byte passes from 127
				// to -128, which masks to 128.
				port = nextPort++ & 0xFF; //wrap around at 255
			} while (ports.contains(port));
			ports.add(port);
			return port;
		} else {
			Log.w("MtpPortManager", "No empty port");
			return -1;
		}

	}

	public synchronized void releasePort(int port) {
		// Releasing a port that is not in use only logs a warning.
		if (!ports.remove(port)) {
			Log.w("MtpPortManager", "Trying to release inactive port: " + port);
		}
	}
}
