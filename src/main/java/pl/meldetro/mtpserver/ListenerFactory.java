/*
 * Supplies a new PortListener for each handshake; FrameHandler calls createListener once per
 * allocated port.
 */
package pl.meldetro.mtpserver;

public interface ListenerFactory {

	PortListener createListener();
}
