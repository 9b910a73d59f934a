package pl.meldetro.mtpserver.security.alert;

/**
 * Sends application level alerts.
 */
public interface Alerter {
    /**
     * level is a protocol code; the shown callers pass 70 for errors.
     */
    public void send(byte level, int messageResourceId);
}
