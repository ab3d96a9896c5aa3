/*
 * Full preview screen opened from the font list: it reads the "fontName" and "ttf" extras, sets
 * the name as the toolbar title, and fills six text views with random sentences drawn in the
 * typeface from "fonts/" plus the ttf value. It then applies the same launch-count check as the
 * other preview: while the application's count is 6 or less, it calls the ad's b() only when a()
 * is true, and then raises the count by one.
 */
package com.dorvivio.android.font.bel.arabic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.h;
import com.dorvivio.android.font.bel.arabic.ads.AdSupport;

import java.io.InputStream;
import java.util.Random;

public class PreviewActivity extends c
{
	TextView sampleTextA;
	TextView sampleTextB;
	TextView sampleTextC;
	TextView sampleTextD;
	TextView sampleTextE;
    TextView sampleTextF;
    c activity;
    InputStream stream = null;
    private Toolbar toolbar;

    public String randomSentence()
    {
        int rnd;
        Random rand;
        rand = new Random();
        String[] sentences = this.getResources().getStringArray(R.array.sentences);
        rnd = rand.nextInt(sentences.length);
        return sentences[rnd]+"  ";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fragment_preview);
        toolbar = (Toolbar) findViewById(R.id.toolbar); 
        a(toolbar);
        g().b(true);
        g().c(true);    
        activity = this;
        sampleTextF = (TextView) findViewById( R.id.textView010);
        sampleTextE = (TextView) findViewById( R.id.textView01);
        sampleTextA = (TextView) findViewById( R.id.textView1);
        sampleTextB = (TextView) findViewById( R.id.textView2);
        sampleTextC = (TextView) findViewById( R.id.textView3);
        sampleTextD = (TextView) findViewById( R.id.textView4);
        // Null when the intent carries no extras; the font list always supplies both "fontName"
        // and "ttf".
        Bundle bundle = getIntent().getExtras();
        
        
        g().b(true);
        g().a(true);
        String fontdisplayName = bundle.getString("fontName");
        g().a(fontdisplayName);
        
        String ttf = bundle.getString("ttf");
        // A single Typeface object is shared by all six views, so the font asset is read once per
        // screen.
        Typeface fontdisplay = Typeface.createFromAsset(getAssets(), "fonts/" + ttf);
        
        // Each call picks independently, so two views can show the same sentence.
        sampleTextF.setText(randomSentence());
        sampleTextE.setText(randomSentence()); 
        sampleTextA.setText(randomSentence());  
        sampleTextB.setText(randomSentence());
        sampleTextC.setText(randomSentence());
        sampleTextD.setText(randomSentence());


        sampleTextF.setTypeface(fontdisplay);
        sampleTextE.setTypeface(fontdisplay);
        sampleTextA.setTypeface(fontdisplay);
        sampleTextB.setTypeface(fontdisplay);
        sampleTextC.setTypeface(fontdisplay);
        sampleTextD.setTypeface(fontdisplay);
        
        
        AdSupport.initialize();
        
        int i = ((MyApp)getApplication()).getLaunchCount();
        if ( i <= 6 )  
        {
            h ad = AdSupport.getAd();
            if(ad.a()){
                ad.b();
                ((MyApp)super.getApplication()).setLaunchCount(++i);
            }
        }
        
        
        
    }
    
    
    @Override
    public void onStart() 
    {
        super.onStart();
    }
}
