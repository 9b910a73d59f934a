package pl.meldetro.securephone.help;

import android.content.Context;

import java.util.ArrayList;

import pl.meldetro.securephone.android.activity.help.HelpPageFragment.PageItemHolder;
import pl.meldetro.securephone.android.activity.help.HelpStarter;
import pl.meldetro.securephone.android.activity.help.Tutorial;
import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;

/**
 * Available tutorials.
 */
public enum SecurePhoneTutorialFactory implements TutorialFactory {
    /**
     * Each call builds a new page list and Tutorial. Pages are added in list order, and every page
     * of one tutorial passes the same second argument.
     */
    MANAGE_CERTS(2131296720) {
        @Override
        public Tutorial getTutorial() {
            ArrayList<PageItemHolder> pages = new ArrayList<PageItemHolder>();
            pages.add(new PageItemHolder(this, 2131296721, 2131296711, 2130903121));
            pages.add(new PageItemHolder(this, 2131296721, 2131296685, 2130903118));
            pages.add(new PageItemHolder(this, 2131296721, 2131296687, 2130903119));
            pages.add(new PageItemHolder(this, 2131296721, 2131296704, 2130903120));
            pages.add(new PageItemHolder(this, 2131296721, 2131296716, 2130903122));
            return new Tutorial(pages);
        }
    },
    CSR(2131296746) {
        @Override
        public Tutorial getTutorial() {
            ArrayList<PageItemHolder> pages = new ArrayList<PageItemHolder>();
            pages.add(new PageItemHolder(this, 2131296747, 2131296732, 2130903123));
            pages.add(new PageItemHolder(this, 2131296747, 2131296739, 2130903125));
            pages.add(new PageItemHolder(this, 2131296747, 2131296742, 2130903126));
            pages.add(new PageItemHolder(this, 2131296747, 2131296735, 2130903124));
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
        // The value is the constant name, so renaming a constant changes what callers receive.
        return name();
    }

    @Override
    public void skipAll(Context context) {
        // Marks every tutorial in this enum as shown, not just this one.
        HelpStarter.markShown(context, values());
    }
}
