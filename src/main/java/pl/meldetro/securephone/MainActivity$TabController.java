package pl.meldetro.securephone;

/**
 * Shows one of MainActivity's pages by selecting its action bar tab; the pager follows the tab.
 */
public class MainActivity$TabController {
    final MainActivity activity;

    MainActivity$TabController(MainActivity activity) {
        this.activity = activity;
    }

    public void selectTab(int position) {
        activity.getSupportActionBar().setSelectedNavigationItem(position);
    }

    public void showSection(int position) {
        selectTab(position);
    }
}
