/*
 * Adds SD card monitoring to the list activity base: the stub binds to the monitor in onStart
 * after super runs, and unbinds in onStop before super runs.
 */
package pl.meldetro.securephone.activity.base;

import pl.meldetro.securephone.sdcardmonitor.SDCardActivityStub;

public class MESDListActivity extends MEListActivity {

    protected SDCardActivityStub sdCardStub = new SDCardActivityStub(this);

    @Override
    protected void onStart() {
        super.onStart();
        sdCardStub.bindToMonitor();
    }

    @Override
    protected void onStop() {
        sdCardStub.unbindFromMonitor();
        super.onStop();
    }

}
