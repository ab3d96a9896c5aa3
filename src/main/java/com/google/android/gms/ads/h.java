/*
 * Final wrapper whose methods forward to one akc instance created from the context in the
 * constructor, with a few calls adding their own handling before they forward.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.internal.aho;
import com.google.android.gms.internal.akc;

public final class h
{
    private final akc a;

    public h(Context context)
    {
        a = new akc(context);
        u.a(context, "Context cannot be null");
    }

    /**
     * The listener is always forwarded first; if it is also an aho it is forwarded again as that
     * type, and a null listener forwards a null aho, while a non-null listener of another type
     * makes no second call.
     */
    public final void a(a_2 adListener)
    {
        a.a(adListener);
        if (adListener != null && (adListener instanceof aho))
        {
            a.a((aho)adListener);
            return;
        }
        if (adListener == null)
        {
            a.a((aho)null);
        }
    }

    /**
     * Forwards the value returned by the request's a(), not the request object itself.
     */
    public final void a(c_2 adRequest)
    {
        a.a(adRequest.a());
    }

    public final void a(b rewardListener)
    {
        a.a(rewardListener);
    }

    public final void a(String s)
    {
        a.a(s);
    }

    public final void a(boolean flag)
    {
        a.a(true);
    }

    public final boolean a()
    {
        return a.a();
    }

    public final void b()
    {
        a.b();
    }

    public final void b(boolean flag)
    {
        a.b(flag);
    }
}
