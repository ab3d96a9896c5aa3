package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.reward.b;

/**
 * Stand-in for the ad service's interstitial, which h delegates to. No ad is fetched or drawn, so
 * the listeners, the ad unit id and the flags are taken and never used: loading a request makes
 * the ad loaded, and showing it uses it up until the next load.
 */
public final class akc
{
    private boolean loaded;

    public akc(Context context)
    {
    }

    public void a(a_2 listener)
    {
    }

    public void a(aho listener)
    {
    }

    public void a(b listener)
    {
    }

    public void a(String adUnitId)
    {
    }

    public void a(boolean flag)
    {
    }

    public void b(boolean flag)
    {
    }

    /** Loads the request. */
    public void a(c_2 request)
    {
        loaded = true;
    }

    public boolean a()
    {
        return loaded;
    }

    /** Shows the loaded ad, which uses it up. */
    public void b()
    {
        loaded = false;
    }
}
