/*
 * Callback taking an event string, an integer code and an arbitrary parameter object.
 */
package pl.meldetro.smimelib.config;

public interface EventListener {
    void onEvent(String event, int code, Object parameter);
}
