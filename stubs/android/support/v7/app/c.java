package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base, handing on to the framework's Activity.
 */
public class c extends Activity
{
    /** Puts the toolbar in as this screen's action bar. */
    public void a(Toolbar toolbar)
    {
        setActionBar(toolbar);
    }

    /** The screen's action bar. */
    public a g()
    {
        return new a(getActionBar());
    }
}
