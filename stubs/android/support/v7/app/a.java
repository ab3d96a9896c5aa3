package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, handing on to the framework's ActionBar.
 */
public class a
{
    private final ActionBar bar;

    a(ActionBar bar)
    {
        this.bar = bar;
    }

    /** Shows or hides the title. */
    public void a(boolean show)
    {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** Shows or hides the Up arrow. */
    public void b(boolean show)
    {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    /** Enables the home button. */
    public void c(boolean enabled)
    {
        bar.setHomeButtonEnabled(enabled);
    }

    public void a(String title)
    {
        bar.setTitle(title);
    }
}
