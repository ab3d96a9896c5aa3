/*
 * Starts the launcher activity that the manifest names, then idles the main looper until the
 * splash asks for its next screen. It starts that screen and idles until the font list has an
 * adapter, then prints the title and each row's title and sentence. Nothing replaces the AsyncTask
 * executor here, so background work runs on real threads and the loops wait in real time.
 */
package com.dorvivio.android.font.bel.arabic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the phone's part. Starts the launcher activity that the manifest names, lets it
 * run, starts the activity it asks for and prints what that screen shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void run() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry for this package, so it follows whichever
        // activity is marked as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        Intent next = null;
        // Polls until the splash has started an activity; its loading task sleeps about a second
        // on its own thread first.
        while (next == null)
        {
            next = idle(splash).getNextStartedActivity();
        }
        Activity screen = start(next);
        ListView list = screen.findViewById(R.id.lvFonts);
        // The adapter is set only once the list's loading task has delivered its result on the
        // main looper.
        while (list.getAdapter() == null)
        {
            idle(screen);
        }
        System.out.println(screen.getActionBar().getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView)row.findViewById(R.id.tvtitle)).getText() + " | "
                    + ((TextView)row.findViewById(R.id.tvdesc)).getText());
        }
    }

    private static Activity start(Intent intent) throws Exception
    {
        // Builds whatever activity class the intent names, so the same code starts both the splash
        // and the screen it asks for.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static org.robolectric.shadows.ShadowActivity idle(Activity activity) throws InterruptedException
    {
        // The pause gives the real background thread time to post its results before idle()
        // delivers them.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity);
    }
}
