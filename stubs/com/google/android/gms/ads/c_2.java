package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request. Nothing is fetched: loading it marks the ad loaded.
 */
public final class c_2
{
    /** What the interstitial loads. */
    public c_2 a()
    {
        return this;
    }
}
