/*
 * Robolectric tests of the splash screen, the font list, its descriptor parser and its menu and
 * keys. Each test queues AsyncTask background work instead of running it, so a test can check the
 * screen before loading and again after runTasks has run the queue and then the main looper.
 * runTasks, assertFont and assertSentenceInFont are static so that PreviewTest can reuse them.
 */
package com.dorvivio.android.font.bel.arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FontListTest
{
    /**
     * Background runnables of AsyncTasks, held here until runTasks runs them on the test thread.
     */
    private final List<Runnable> background = new ArrayList<Runnable>();

    @Before
    public void queueBackgroundWork()
    {
        // Runs before each test, so every AsyncTask started later in the test waits in the list
        // instead of running.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    /** Runs the queued background work, then the main looper. */
    static void runTasks(List<Runnable> background)
    {
        // Background work must run first, because its progress and result are only posted to the
        // main looper, which idle() then delivers.
        background.forEach(Runnable::run);
        // Clearing keeps a later runTasks call from running the same work twice.
        background.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the view shows one of the sample sentences in the font asset. */
    static void assertSentenceInFont(Activity activity, TextView view, String ttf)
    {
        List<String> sentences = Arrays.asList(activity.getResources().getStringArray(R.array.sentences));
        // Trimmed, so padding around a sentence in the layout still passes; the message shows the
        // text that was found.
        assertTrue(view.getText().toString(), sentences.contains(view.getText().toString().trim()));
        assertFont(view, ttf);
    }

    static void assertFont(TextView view, String ttf)
    {
        Typeface typeface = view.getTypeface();
        // Robolectric's legacy typeface shadow records the asset path the typeface came from, so a
        // font loaded from assets as fonts/KacstOne.ttf has that string as its family name.
        assertEquals("fonts/" + ttf, ((ShadowLegacyTypeface)shadowOf(typeface)).getFontDescription().getFamilyName());
    }

    private FontList loadedList()
    {
        // setup() takes the activity through create, start and resume, which starts its loading
        // task; runTasks then finishes that task.
        FontList list = Robolectric.buildActivity(FontList.class).setup().get();
        runTasks(background);
        return list;
    }

    @Test
    public void splashAdvancesThenOpensFontListAndCloses()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.activity_splash_progress_bar);
        // Still 0, because the queued background steps have not run yet.
        assertEquals(0, bar.getProgress());
        runTasks(background);
        assertEquals(bar.getMax(), bar.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FontList.class.getName(), next.getComponent().getClassName());
        // The splash closes itself after it starts the list.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsProgressThenOneRowPerDescriptorInItsFont()
    {
        FontList list = Robolectric.buildActivity(FontList.class).setup().get();
        View header = list.findViewById(R.id.linlaHeaderProgress);
        // The progress header is visible while loading is queued, and gone once the task has
        // finished.
        assertEquals(View.VISIBLE, header.getVisibility());
        runTasks(background);
        assertEquals(View.GONE, header.getVisibility());
        assertEquals("Arabic Fonts", list.getActionBar().getTitle());

        ListView listView = list.findViewById(R.id.lvFonts);
        String[] names = {"Kacst Book", "Kacst One", "Kacst Poster"};
        String[] files = {"KacstBook.ttf", "KacstOne.ttf", "KacstPoster.ttf"};
        // One row for each of the three descriptors, in the order names and files list them.
        assertEquals(names.length, listView.getAdapter().getCount());
        for (int i = 0; i < names.length; i++)
        {
            View row = listView.getAdapter().getView(i, null, listView);
            TextView title = row.findViewById(R.id.tvtitle);
            assertEquals(names[i], title.getText().toString());
            assertFont(title, files[i]);
            assertSentenceInFont(list, (TextView)row.findViewById(R.id.tvdesc), files[i]);
        }
    }

    @Test
    public void parserGivesEmptyNameWithoutDisplaynameAndSkipsMalformedXml()
    {
        // FontXmlParser is an inner class, so it needs a loaded FontList as its outer instance.
        FontList.FontXmlParser parser = loadedList().new FontXmlParser();
        parser.parse(xml("<font><file><filename>a.ttf</filename></file></font>"));
        // Cut-off XML; the count of 2 below shows it adds no entry and does not stop later parses.
        parser.parse(xml("<font displayname=\"Broken\"><file>"));
        parser.parse(xml("<font displayname=\"B\"><file><filename>b.ttf</filename></file></font>"));

        List<FontEntry> fonts = parser.getFonts();
        // Entries add up across parse calls on one parser: the three calls give a.ttf, nothing,
        // then b.ttf.
        assertEquals(2, fonts.size());
        assertEquals("", fonts.get(0).getDisplayName());
        assertEquals("a.ttf", fonts.get(0).getFileName());
        assertEquals("B", fonts.get(1).getDisplayName());
        assertEquals("b.ttf", fonts.get(1).getFileName());
    }

    private static ByteArrayInputStream xml(String text)
    {
        // Uses the platform default charset, which is enough for this ASCII-only XML.
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void menuOpensStorePageAndDisplaySettingsAndKeysAct()
    {
        FontList list = loadedList();
        Menu menu = ((Toolbar)list.findViewById(R.id.toolbar)).getMenu();

        assertTrue(list.onOptionsItemSelected(menu.findItem(R.id.menuitemrateme)));
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.dorvivio.android.font.bel.arabic",
                rate.getDataString());

        assertTrue(list.onOptionsItemSelected(menu.findItem(R.id.menuitemdisplaysettings)));
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals("android.settings.DISPLAY_SETTINGS", settings.getAction());
        // The flags must be exactly NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());

        assertTrue(list.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        // onKeyUp returns false for Back, and calling it directly does not close the list.
        assertFalse(list.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(list.isFinishing());
        // Only a full down and up pair sent through dispatchKeyEvent runs the framework's Back
        // handling, which finishes the activity.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(list.isFinishing());
    }
}
