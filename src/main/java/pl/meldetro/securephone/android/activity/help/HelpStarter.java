/*
 * Launches a tutorial screen at most once per tutorial unless forced. Shown tutorials are
 * remembered as boolean flags in a private preferences file named "HelpStarter", keyed by each
 * factory's getName. startTutorial checks isShown, marks the tutorial shown before starting
 * HelpActivity, and passes the factory object itself as the "tutorial_name" extra.
 */
package pl.meldetro.securephone.android.activity.help;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;

public class HelpStarter {
    public static void startTutorial(Context context, TutorialFactory tutorialFactory, boolean force) {
        if(tutorialFactory == null) {return;}

        if(!isShown(context, tutorialFactory) || force) {
            // The tutorial is marked before launch, so one that is opened and then abandoned still
            // counts as shown.
            markShown(context, tutorialFactory);
            Intent i = new Intent(context, HelpActivity.class);
            i.putExtra("tutorial_name", tutorialFactory);
            context.startActivity(i);
        }
    }

    public static void startTutorial(Context context, TutorialFactory tutorialFactory) {
        startTutorial(context, tutorialFactory, false);
    }

    public static void markShown(Context context, TutorialFactory... tutorialFactories) {
        SharedPreferences.Editor editor = context.getSharedPreferences("HelpStarter", Context.MODE_PRIVATE).edit();
        for (TutorialFactory tutorialFactory : tutorialFactories)
            editor.putBoolean(tutorialFactory.getName(), true);
        // commit writes synchronously, so isShown sees the new flags as soon as this returns.
        editor.commit();
    }

    public static boolean isShown(Context context, TutorialFactory tutorialFactory) {
        return context.getSharedPreferences("HelpStarter", Context.MODE_PRIVATE).getBoolean(tutorialFactory.getName(), false);
    }
}
