package com.google.android.gms.common.internal;

/**
 * Stand-in for the ad service's argument check.
 */
public final class u
{
    /** Returns the object, or throws with the message when it is null. */
    public static <T> T a(T object, Object message)
    {
        if (object == null)
        {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }
}
