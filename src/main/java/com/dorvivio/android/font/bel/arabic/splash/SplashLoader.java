/*
 * Runs as an AsyncTask: onPreExecute resets the bar on the UI thread, doInBackground sleeps once
 * per step and publishes each step number, onProgressUpdate moves the bar on the UI thread, and
 * onPostExecute then calls the callback.
 */
package com.dorvivio.android.font.bel.arabic.splash;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;

/**
 * Moves the splash's progress bar to its end over a short pause, then tells the callback that
 * loading has finished.
 */
public class SplashLoader extends AsyncTask<String, Integer, Void>
{
    public interface SplashCallback
    {
        void onLoadFinished();
    }

    private static final int STEPS = 10;
    private static final long STEP_MILLIS = 100;

    private ProgressBar progressBar;
    private SplashCallback callback;

    /**
     * The context is taken but not kept.
     */
    public SplashLoader(ProgressBar progressBar, Context context, SplashCallback callback)
    {
        this.progressBar = progressBar;
        this.callback = callback;
    }

    protected void onPreExecute()
    {
        progressBar.setMax(STEPS);
        progressBar.setProgress(0);
    }

    protected Void doInBackground(String[] params)
    {
        // Counting from 1 to STEPS makes the last published value equal the bar's max, 10 of 10,
        // after about 10 × 100 ms.
        for (int i = 1; i <= STEPS; i++)
        {
            try
            {
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e)
            {
                // An interrupt ends the steps early, leaving the bar short of its max, but the
                // task still returns normally.
                break;
            }
            publishProgress(i);
        }
        return null;
    }

    protected void onProgressUpdate(Integer... values)
    {
        progressBar.setProgress(values[0]);
    }

    protected void onPostExecute(Void result)
    {
        callback.onLoadFinished();
    }
}
