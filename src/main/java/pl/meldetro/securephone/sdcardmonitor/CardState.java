/*
 * The two external storage states that SDCardManager reports.
 */
package pl.meldetro.securephone.sdcardmonitor;

public enum CardState {
    MOUNTED, UNMOUNTED
}
