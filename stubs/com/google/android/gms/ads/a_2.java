package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener type, which h takes.
 */
public abstract class a_2
{
}
