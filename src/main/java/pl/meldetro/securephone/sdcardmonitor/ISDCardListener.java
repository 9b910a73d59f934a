package pl.meldetro.securephone.sdcardmonitor;

/**
 * Told by SDCardMonitor when the SD card, which carries the secure element, comes or goes, and
 * when the monitor stops watching.
 */
public interface ISDCardListener {

    void onCardStateChanged(boolean cardIn);

    void onMonitorDisconnected();
}
