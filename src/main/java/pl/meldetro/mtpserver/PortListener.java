/*
 * Callbacks for one port's session: onConnect at handshake, onData for each data frame, returning
 * the reply payload, and onBye when the port closes.
 */
package pl.meldetro.mtpserver;

public interface PortListener {

	public void onConnect(PcAppInfo appInfo);

	public byte[] onData(byte[] bytes);

	public void onBye();
}
