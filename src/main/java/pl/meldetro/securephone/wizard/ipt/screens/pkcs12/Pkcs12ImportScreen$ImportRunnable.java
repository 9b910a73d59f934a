/*
 * Posted through the screen's handler when the import ends or stops: it shows the final results,
 * then sets the shared finished flag.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

public class Pkcs12ImportScreen$ImportRunnable implements Runnable {
    final Pkcs12ImportScreen screen;

    public Pkcs12ImportScreen$ImportRunnable(Pkcs12ImportScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.showFinalResults();
        Pkcs12ImportScreen.importFinished = true;
    }
}
