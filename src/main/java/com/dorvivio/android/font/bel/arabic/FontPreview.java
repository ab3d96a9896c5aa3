/*
 * Preview screen that reads the "fontName" and "ttf" extras from its starting intent and shows the
 * name and two random sentences in the typeface loaded from "fonts/" plus the ttf value. One
 * button opens the system display settings and the other finishes the screen. After setup it reads
 * the launch count from the application object; while that count is 6 or less, it calls the ad's
 * b() only when a() returns true, and then stores the count plus one.
 */
package com.dorvivio.android.font.bel.arabic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.t;
import android.support.v7.app.c;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.h;
import com.dorvivio.android.font.bel.arabic.ads.AdSupport;

import java.io.InputStream;
import java.util.Random;

public class FontPreview extends c
{
    InputStream stream = null;


    private Intent createDisplaySettingsIntent()
    {
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    
    /**
     * Each call picks independently from the sentences array, so the two previews can show the
     * same sentence; an empty array throws.
     */
    public String randomSentence()
    {
        
       int rnd;
       Random rand;
       rand = new Random();
       String[] sentences = this.getResources().getStringArray(R.array.sentences);
       rnd = rand.nextInt(sentences.length);
       return sentences[rnd]+"  ";
       
       
    }
	TextView textView1;
	TextView fontNameView;
	TextView textPreview1;
	Button previewSetFont;
	Button previewCancel;
	long timestamp;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.fonts_preview);
	    textPreview1 = (TextView) findViewById(R.id.textpreview1);
	    textView1 = (TextView) findViewById(R.id.textView1);
	    fontNameView = (TextView) findViewById(R.id.tvFontNamePreview);
	    previewSetFont = (Button) findViewById( R.id.previewSetFont);
	    previewCancel = (Button) findViewById( R.id.previewCancel);
	    
	    // getExtras returns null for an intent without extras, so this screen must be started with
	    // both extras; a missing "ttf" makes the asset path "fonts/null".
	    Bundle bundle = getIntent().getExtras();
	    String title = bundle.getString("fontName");
	    fontNameView.setText(title);
	    String firstSentence = randomSentence() ;
	    String secondSentence = randomSentence() ;
	    textPreview1.setText(firstSentence);
	    textView1.setText(secondSentence);
	    String ttf = bundle.getString("ttf");
	    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ttf);
	    textPreview1.setTypeface(typeface);
	    fontNameView.setTypeface(typeface);
	    textView1.setTypeface(typeface);
	    
	    previewSetFont.setOnClickListener(new View.OnClickListener()
	    {
            @Override
            public void onClick(View v)
            {
                startActivity(createDisplaySettingsIntent());
            }
        });
	    
	    previewCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
	    
	    
	    
	    
	    MyApp app = (MyApp)this.getApplication(); 

	    this.timestamp = app.getTimestamp();
	    
	    AdSupport.initialize();
	    
	    // Example: a count of 6 passes the check and becomes 7 after b() runs, so later screens
	    // skip the ad; when a() returns false the count stays unchanged.
	    int i = ((MyApp)getApplication()).getLaunchCount();
        if ( i <= 6 )  
        {
            h ad = AdSupport.getAd();
            if(ad.a()){
                ad.b();
                ((MyApp)getApplication()).setLaunchCount(++i);
            }
        }
	    
	    
	}

	/**
	 * The home id calls t.a(this) and reports the item as handled; every other id goes to the
	 * superclass.
	 */
	@SuppressLint("NewApi") public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            t.a(this);
	            return true;
	                
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
}
