/*
 * Supplies list rows for a list of font entries: each row shows the entry's display name and a
 * randomly chosen sentence from the sentences string array, both drawn in a typeface loaded from
 * the "fonts/" asset folder by the entry's file name. The count and the items come from the same
 * list passed to the constructor, so the adapter and its caller share one list.
 */
package com.dorvivio.android.font.bel.arabic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

public class FontAdapter extends ArrayAdapter
{
    private Context context;
    private List<FontEntry> fonts;
    private TextView titleView;
    private TextView descView;
    
    public FontAdapter(Context context, int resource, List fonts)
    {
        super(context, resource, fonts);
        this.context = context;
        this.fonts = fonts;
    }

    public FontEntry getFont(int i)
    {
        return fonts.get(i);
    }

    /**
     * Picks one entry uniformly from the sentences array and appends two spaces; an empty array
     * makes nextInt throw IllegalArgumentException.
     */
    public String randomSentence()
    {
        
       int rnd;
       Random rand;
       rand = new Random();
       String[] sentences = context.getResources().getStringArray(R.array.sentences);
       rnd = rand.nextInt(sentences.length);
       return sentences[rnd]+"  ";
       
       
    }
    
    public int getCount()
    {
        return fonts.size();
    }

    public Object getItem(int i)
    {
        return getFont(i);
    }

    /**
     * A recycled row view is reused when one is passed in, but the sentence is picked again and
     * the typeface is loaded from assets again every time a row is bound, for example when it
     * scrolls back into view.
     */
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null){
            LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             view = layoutinflater.inflate(R.layout.listview_row, viewgroup, false);
        }
        FontEntry fontentry = getFont(i);
        titleView = (TextView) view.findViewById( R.id.tvtitle);
        descView = (TextView) view.findViewById( R.id.tvdesc);
        String sentence = randomSentence();
        titleView.setText(fontentry.displayName);
        Typeface fonttitle = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontentry.fileName);
        titleView.setTypeface(fonttitle);
        descView.setText(sentence);
        descView.setTypeface(fonttitle);
        return view;
    }
}
