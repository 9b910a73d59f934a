/*
 * Runnable that opens the activity's menu drawer; handleIntent posts it one second after switching
 * pages.
 */
package pl.meldetro.securephone;

class MainActivity$1 implements Runnable {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.menuDrawer.openMenu();
    }
}
