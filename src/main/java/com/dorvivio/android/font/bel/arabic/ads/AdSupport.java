package com.dorvivio.android.font.bel.arabic.ads;

import android.app.Activity;

import com.dorvivio.android.font.bel.arabic.R;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

/**
 * Holds the app's one interstitial ad and the request that loads it.
 */
public class AdSupport
{
    private static c_2 request;
    private static h ad;

    /** Prepares the ad request once. */
    public static void initialize()
    {
        if (request == null)
        {
            request = new c_2();
        }
    }

    /** Makes the interstitial the first time, and loads it whenever it is not loaded. */
    public static void attach(Activity activity)
    {
        if (ad == null)
        {
            ad = new h(activity.getApplicationContext());
            ad.a(activity.getString(R.string.interstitial_ad_unit_id));
        }
        if (!ad.a())
        {
            ad.a(request);
        }
    }

    public static h getAd()
    {
        return ad;
    }
}
