/*
 * Handler-posted step that refreshes the screen's in-progress views from the shared import flags
 * without ending the import.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

public class Pkcs12ImportScreen$ResultsRunnable implements Runnable {
    final Pkcs12ImportScreen screen;

    public Pkcs12ImportScreen$ResultsRunnable(Pkcs12ImportScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.updateResults();
    }
}
