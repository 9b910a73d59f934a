/*
 * Answers one host request frame on a pool thread and returns the response for MtpService to
 * write. A handshake 'H' allocates a port, registers a new listener for it and passes the request
 * data to onConnect as a PcAppInfo. A data frame 'D' goes to that port's listener, whose return
 * value becomes the reply. A bye 'B' unregisters the listener, calls onBye and frees the port.
 * Every response has direction '<'.
 */
package pl.meldetro.mtpserver;

import android.util.Log;

import java.util.concurrent.Callable;

public class FrameHandler implements Callable {
	final MtpService service;
	private MtpFrame request;

	@Override
	public Object call() throws Exception {
		return handleRequest();
	}

	public FrameHandler(MtpService service, MtpFrame frame) {
		this.service = service;
		this.request = frame;
	}

	public MtpFrame handleRequest() {
		MtpFrame response = new MtpFrame();
		response.direction = '<';
		// Any other request type returns a response whose type and port stay at zero and which has
		// no data.
		switch (request.type) {
		case 'B':
			// Files are handled on several threads at once, so the listener table is used under
			// its own lock.
			PortListener listener;
			synchronized (service.listeners) {
				listener = service.listeners.get(request.port);
				service.listeners.delete(request.port);
			}
			if (listener != null) {
				listener.onBye();
			} else {
				Log.wtf("MtpService", "listener for port " + request.port
						+ " not found, onBye() not called");
			}
			// The port is released even when no listener was registered for it.
			service.portManager.releasePort(request.port);
			response.type = 'B';
			response.port = request.port;
			response.dataLength = 0;
			response.data = new byte[response.dataLength];
			break;
		case 'D':
			synchronized (service.listeners) {
				listener = service.listeners.get(request.port);
			}
			byte[] data;
			if (listener != null) {
				response.type = 'D';
				data = listener.onData(request.data);
			} else {
				response.type = 'E';
				Log.wtf("MtpService", "listener for port " + request.port
						+ " not found, onData() not called");
				data = null;
			}
			response.port = request.port;
			// A null return from onData, or a missing listener, gives a reply with length 0 and
			// null data, which toBytes writes as an empty payload.
			response.dataLength = data == null ? 0 : data.length;
			response.data = data;
			break;
		case 'H':
			int port = service.portManager.allocatePort();
			if (port >= 0) {
				// listenerFactory must have been set through MtpBinder before the first handshake
				// arrives.
				listener = service.listenerFactory.createListener();
				// The listener is registered before onConnect runs, so data frames for this port
				// can already find it.
				synchronized (service.listeners) {
					service.listeners.put(port, listener);
				}
				listener.onConnect(new PcAppInfo(request.data));
				response.port = port;
				response.type = 'H';
				response.dataLength = 0;
				response.data = new byte[response.dataLength];
			} else {
				// When all 256 ports are taken, an 'E' frame with port 0 and no data is returned.
				response.type = 'E';
			}
		default:
			break;
		}
		return response;
	}
}
