/*
 * Robolectric tests of the two preview screens and of how often opening a preview uses up the ad.
 * Before each test the font list is built, and its queued loading work is run with FontListTest's
 * helpers, so every test starts from a loaded list. The last test checks the ad's a() result and
 * MyApp's launch count over eight openings of the two screens, one after the other.
 */
package com.dorvivio.android.font.bel.arabic;

import static com.dorvivio.android.font.bel.arabic.FontListTest.assertFont;
import static com.dorvivio.android.font.bel.arabic.FontListTest.assertSentenceInFont;
import static com.dorvivio.android.font.bel.arabic.FontListTest.runTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivio.android.font.bel.arabic.ads.AdSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest
{
    /**
     * Same queue as in FontListTest; each test object has its own list.
     */
    private final List<Runnable> background = new ArrayList<Runnable>();
    private ActivityController<FontList> listController;
    private FontList list;

    @Before
    public void openFontList()
    {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // The controller is kept so that the last test can pause and resume the same list.
        listController = Robolectric.buildActivity(FontList.class).setup();
        list = listController.get();
        runTasks(background);
    }

    private Intent previewIntent(Class<?> screen)
    {
        // Both preview screens read the font name and font file from these two extras.
        return new Intent(list, screen).putExtra("fontName", "Kacst Poster").putExtra("ttf", "KacstPoster.ttf");
    }

    @Test
    public void tappingRowShowsSixSentencesInFontWithNameAndUpArrow()
    {
        ListView listView = list.findViewById(R.id.lvFonts);
        // Position 1 is the second row, Kacst One, since rows follow descriptor order.
        shadowOf(listView).performItemClick(1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Kacst One", intent.getStringExtra("fontName"));
        assertEquals("KacstOne.ttf", intent.getStringExtra("ttf"));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ActionBar bar = preview.getActionBar();
        assertEquals("Kacst One", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // All six sample text views must show a sentence in the chosen font.
        for (int id : new int[] {R.id.textView010, R.id.textView01, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4})
        {
            assertSentenceInFont(preview, (TextView)preview.findViewById(id), "KacstOne.ttf");
        }
        // Up leads to the list because the manifest names it as this screen's parent.
        assertEquals(FontList.class.getName(), preview.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void fontPreviewShowsFontAndItsButtonsAndUpAct()
    {
        FontPreview preview = Robolectric.buildActivity(FontPreview.class, previewIntent(FontPreview.class)).setup().get();
        TextView name = preview.findViewById(R.id.tvFontNamePreview);
        assertEquals("Kacst Poster", name.getText().toString());
        assertFont(name, "KacstPoster.ttf");
        assertSentenceInFont(preview, (TextView)preview.findViewById(R.id.textpreview1), "KacstPoster.ttf");
        assertSentenceInFont(preview, (TextView)preview.findViewById(R.id.textView1), "KacstPoster.ttf");

        preview.findViewById(R.id.previewSetFont).performClick();
        assertEquals("android.settings.DISPLAY_SETTINGS", shadowOf(preview).getNextStartedActivity().getAction());
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.previewCancel).performClick();
        assertTrue(preview.isFinishing());

        // Clears the finish from Cancel, so the check after Up proves that Up finishes the screen
        // by itself.
        shadowOf(preview).resetIsFinishing();
        assertTrue((preview.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(preview).clickMenuItem(android.R.id.home);
        assertEquals(FontList.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewsShowTheLoadedAdAtMostSevenTimes()
    {
        // After the splash screen is set up, the ad's a() check must be true before any preview
        // opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AdSupport.getAd().a());
        MyApp app = (MyApp)list.getApplication();
        for (int opening = 1; opening <= 8; opening++)
        {
            // Pausing and resuming the list must leave a() true before each opening.
            listController.pause().resume();
            assertTrue(AdSupport.getAd().a());
            // Odd openings use FontPreview and even ones PreviewActivity, so both screens count
            // toward the same limit.
            Class<?> screen = opening % 2 == 0 ? PreviewActivity.class : FontPreview.class;
            Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), previewIntent(screen)).setup();
            // The count goes up with each opening and stops at 7: openings 1 to 7 give 1 to 7, and
            // opening 8 still gives 7.
            assertEquals(Math.min(opening, 7), app.getLaunchCount());
            // a() is false after openings 1 to 7 and true only after opening 8, when the count has
            // stopped and the ad is left as it was.
            assertEquals(opening > 7, AdSupport.getAd().a());
        }
    }
}
