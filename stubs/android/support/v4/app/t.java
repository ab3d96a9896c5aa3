package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the support library's Up navigation helper, using the parent that the manifest
 * declares for the activity.
 */
public class t
{
    /** Returns to the activity's parent and closes the activity. */
    public static void a(Activity activity)
    {
        Intent up = activity.getParentActivityIntent();
        up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(up);
        activity.finish();
    }
}
