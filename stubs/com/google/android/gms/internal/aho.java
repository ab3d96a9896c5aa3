package com.google.android.gms.internal;

/**
 * Stand-in for the ad service's click listener role of an ad listener.
 */
public interface aho
{
}
