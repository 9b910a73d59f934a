/*
 * Defines each help tutorial as an enum constant that builds its own page list on demand. Every
 * page holder pairs the constant itself with one shared title string, a body string and a layout.
 * Pages show in the order they are added, not in the order of the numbers in the resource names.
 * The constructor keeps a string resource id that getTitleId returns. getName gives the constant's
 * name, and skipAll marks all tutorials as shown in one call.
 */
package pl.meldetro.securephone.help;

import android.content.Context;

import java.util.ArrayList;

import pl.meldetro.securephone.android.activity.help.HelpPageFragment.PageItemHolder;
import pl.meldetro.securephone.android.activity.help.HelpStarter;
import pl.meldetro.securephone.android.activity.help.Tutorial;
import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;
import pl.meldetro.securephone.R;

/**
 * Available tutorials.
 */
public enum SecurePhoneTutorialFactory implements TutorialFactory {
    MANAGE_CERTS(R.string.help_certs_text) {
        @Override
        public Tutorial getTutorial() {
            ArrayList<PageItemHolder> pages = new ArrayList<PageItemHolder>();
            // List order sets page order: the import step numbered 4 comes first, ahead of steps 1
            // to 3 and 5.
            pages.add(new PageItemHolder(this, R.string.help_certs_title, R.string.help_certmanager_4_obtainimport, R.layout.help_certmanager_4_obtainimport));
            pages.add(new PageItemHolder(this, R.string.help_certs_title, R.string.help_certmanager_1_certsinapp, R.layout.help_certmanager_1_certsinapp));
            pages.add(new PageItemHolder(this, R.string.help_certs_title, R.string.help_certmanager_2_slot, R.layout.help_certmanager_2_slot));
            pages.add(new PageItemHolder(this, R.string.help_certs_title, R.string.help_certmanager_3_certmenu, R.layout.help_certmanager_3_certmenu));
            pages.add(new PageItemHolder(this, R.string.help_certs_title, R.string.help_certmanager_5_delete, R.layout.help_certmanager_5_delete));
            return new Tutorial(pages);
        }
    },
    /**
     * Four pages, again in list order: step 1, then 4, 5 and finally 3.
     */
    CSR(R.string.help_csr_text) {
        @Override
        public Tutorial getTutorial() {
            ArrayList<PageItemHolder> pages = new ArrayList<PageItemHolder>();
            pages.add(new PageItemHolder(this, R.string.help_csr_title, R.string.help_csr_1_progress, R.layout.help_csr_1_progress));
            pages.add(new PageItemHolder(this, R.string.help_csr_title, R.string.help_csr_4_confirmwithlink, R.layout.help_csr_4_confirmwithlink));
            pages.add(new PageItemHolder(this, R.string.help_csr_title, R.string.help_csr_5_getcert, R.layout.help_csr_5_getcert));
            pages.add(new PageItemHolder(this, R.string.help_csr_title, R.string.help_csr_3_rememberpass, R.layout.help_csr_3_rememberpass));
            return new Tutorial(pages);
        }
    };
    private int titleId;

    SecurePhoneTutorialFactory(int titleId) {
        this.titleId = titleId;
    }

    @Override
    public int getTitleId() {
        return titleId;
    }

    @Override
    public String getName() {
        // Returns the constant name, e.g. "CSR", so renaming a constant changes this value.
        return name();
    }

    @Override
    public void skipAll(Context context) {
        // Passes every constant, so skipping from one tutorial also marks the other as shown.
        HelpStarter.markShown(context, values());
    }
}
