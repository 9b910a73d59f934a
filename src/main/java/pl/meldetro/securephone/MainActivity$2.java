/*
 * Runnable that closes the activity's menu drawer; handleIntent posts it with a one-second delay.
 */
package pl.meldetro.securephone;

class MainActivity$2 implements Runnable {
    final MainActivity activity;

    MainActivity$2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.menuDrawer.closeMenu();
    }
}
