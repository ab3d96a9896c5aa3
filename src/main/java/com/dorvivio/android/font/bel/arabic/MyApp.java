/*
 * Application-wide holder for a launch count that the preview screens read and raise; it lives
 * only in memory and starts at 0 in each process. The timestamp is never assigned here, so
 * getTimestamp returns 0.
 */
package com.dorvivio.android.font.bel.arabic;

import android.app.Application;

public class MyApp extends Application 
{
    private long timestamp;
    
    public int getLaunchCount()
    {
        return launchCount;
    }
    
    public void setLaunchCount(int launchCount)
    {
        this.launchCount = launchCount;
    }
    private int launchCount;
    
    public long getTimestamp()
    {
        return timestamp;
    }
    
}
