/*
 * Base Thread for subclasses that report to an EventListener; the volatile fields let other
 * threads see changes to the listener and the running flag.
 */
package pl.meldetro.smimelib.config;

public abstract class ListenerThread  extends Thread {
    protected volatile EventListener listener;
    protected volatile boolean running = false;

    public ListenerThread(EventListener listener) {
        this.listener = listener;
    }  
}
