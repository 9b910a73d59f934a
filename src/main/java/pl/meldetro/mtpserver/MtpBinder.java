/*
 * Binder returned by MtpService.onBind; setListenerFactory installs the factory that FrameHandler
 * uses to create a listener on each handshake.
 */
package pl.meldetro.mtpserver;

import android.os.Binder;

public class MtpBinder extends Binder {
	final MtpService service;

	public MtpBinder(MtpService service) {
		this.service = service;
	}

	public void setListenerFactory(ListenerFactory listenerFactory) {
		this.service.listenerFactory = listenerFactory;
	}

}
