/*
 * Startup screen that runs a SplashLoader with its progress bar, this activity as context and
 * itself as the callback. When the loader calls onLoadFinished, it starts the font list and closes
 * itself. On each resume it calls AdSupport's initialize and then attach.
 */
package com.dorvivio.android.font.bel.arabic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.c;
import android.widget.ProgressBar;

import com.dorvivio.android.font.bel.arabic.ads.AdSupport;
import com.dorvivio.android.font.bel.arabic.splash.SplashLoader;

public class SplashActivity extends c implements SplashLoader.SplashCallback
{
    private void finishSplash()
    {
        launchFontList();
        finish();
    }

    private void launchFontList()
    {
        Intent intent = new Intent(this, FontList.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadFinished()
    {
        finishSplash();
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashLoader((ProgressBar)findViewById(R.id.activity_splash_progress_bar), this, this).execute(new String[0]);
    }
    
    protected void onResume()
    {
        super.onResume();
        AdSupport.initialize();
        AdSupport.attach(this);
    }
}
