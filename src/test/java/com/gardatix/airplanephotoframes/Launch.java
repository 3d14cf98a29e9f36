package com.gardatix.airplanephotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the app as Android does, under Robolectric, follows each screen
 * it opens and prints the screen's class and the texts on it. Run with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER entry from the manifest, as the device's launcher would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Ends when a screen starts nothing; screens that keep starting each other would loop
        // forever.
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
            // Runs work posted to the main looper before reading texts and the started intent.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            // Only the first activity a screen starts is followed; any later ones are ignored.
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // isShown skips hidden views and those under hidden parents; empty texts are skipped too,
        // and buttons print as TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
