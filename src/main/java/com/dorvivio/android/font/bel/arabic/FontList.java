/*
 * Main list screen: on create it sets up the toolbar and starts a background task that opens every
 * file in the "xml" asset folder, turns each one into a font entry with an inner XML parser, and
 * then binds the entries to a list view on the UI thread. Tapping a row opens the preview activity
 * with the entry's display name and file name as extras. The parsed list sits in a field shared by
 * the task, the adapter and the click listener. The options menu opens an app details page or the
 * system display settings, and each resume calls AdSupport's initialize and then attach.
 */
package com.dorvivio.android.font.bel.arabic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorvivio.android.font.bel.arabic.ads.AdSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FontList extends c
{

    public static final String TAG = FontList.class.getSimpleName();
    private Menu optionsMenu;
    private Activity activity;
    private Toolbar toolbar;
    List<FontEntry> fonts;
    /**
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than on top of this
     * one.
     */
    private Intent createDisplaySettingsIntent()
    {
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app can handle this view
     * intent.
     */
    private Intent createRateAppIntent()
    {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.dorvivio.android.font.bel.arabic");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;
    }
    
    
    /**
     * One parser is reused for all asset files, and its final list is never cleared, so each parse
     * call appends to the same list and getFonts returns entries from every file read so far.
     */
    class FontXmlParser
    {

        private DocumentBuilderFactory factory;
        private DocumentBuilder builder;
        private final List<FontEntry> fonts = new ArrayList<FontEntry>();

        public FontXmlParser()
        {
        }

        /**
         * Returns the first child's text only when it is character data (a text or CDATA node); an
         * element with no children has a null first child, fails the instanceof check and yields
         * "?".
         */
        public String getText(Element element)
        {
            Node node = element.getFirstChild();
            if (node instanceof CharacterData)
            {
                return ((CharacterData)node).getData();
            } else
            {
                return "?";
            }
        }

        public List<FontEntry> getFonts()
        {
            return fonts;
        }

        /**
         * Reads the displayname attribute of the first "font" element (empty when absent) and the
         * filename text under the first "file" element, then adds one entry that uses the file
         * name for both name fields and file name plus ".png" for the last. Example: filename
         * "Foo.ttf" gives the fields "Foo.ttf", "Foo.ttf", "Foo.ttf.png". Parser, I/O and SAX
         * errors are printed and add no entry; a document without a font or file element makes
         * item(0) null, and the following call throws NullPointerException, which these catch
         * blocks do not handle.
         */
        public void parse(InputStream inputstream)
        {
            factory = DocumentBuilderFactory.newInstance();
            
            try
            {
                builder = factory.newDocumentBuilder();
                Document document = builder.parse(inputstream, null);
                // normalize merges adjacent text nodes, so getText, which reads only the first
                // child, sees the whole filename text.
                document.getDocumentElement().normalize();
                Element element = (Element)document.getElementsByTagName("font").item(0);
                String fontDisplayname = ""; 
                if (element.hasAttributes())
                {
                    Node node = element.getAttributes().getNamedItem("displayname");
                    if (node != null)
                    {
                        fontDisplayname = node.getTextContent();
                    }
                }
                
                NodeList fileNodes = document.getElementsByTagName("file");
                // only the first file entry of each font is read
                int subfontNodesSize = 1;
                for (int i = 0; i < subfontNodesSize; i++)
                {
                    Element elementFile = (Element)fileNodes.item(i);
                    NodeList filenameNodes = elementFile.getElementsByTagName("filename");
                    String fontFilename = "";
                    String fontMime = "";
                    // With several filename children each pass overwrites the value, so the last
                    // one wins; with none, the name stays empty.
                    for (int j = 0; j < filenameNodes.getLength(); j++)
                    {
                        Element filenameElement = (Element)filenameNodes.item(j);
                        fontFilename = getText(filenameElement); 
                        fontMime =getText(filenameElement);
                    }
                   
                    FontEntry fontEntry = new FontEntry(fontDisplayname, fontFilename, fontFilename, fontFilename + ".png");
                    fonts.add(fontEntry);
                    Log.d("FontsParser", fontEntry.toString());
                }
               
            } catch (ParserConfigurationException e1)
            {
                e1.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            } catch (SAXException e)
            {
                e.printStackTrace();
            }
           
        }

    }

    class LoadFontsTask extends AsyncTask<String, Void, Void>
    {
        LinearLayout headerProgress;

        /**
         * The progress layout is looked up here, so the task must be constructed after
         * setContentView has run.
         */
        LoadFontsTask()
        {
            headerProgress = (LinearLayout)findViewById(R.id.linlaHeaderProgress);
        }

        protected Void loadFontsInBackground(String[] params)
        {
            FontXmlParser fontsParser = new FontXmlParser();
            try
            {
                // list returns names relative to "xml", which is why the prefix is added again
                // when opening; try-with-resources closes each stream even when parse throws.
                for(String xml : getAssets().list("xml") )
                {
                    try (InputStream stream = getAssets().open("xml/"+xml))
                    {
                        fontsParser.parse(stream);
                    }
                }
                    
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            
            // Written on the worker thread; onPostExecute runs only after doInBackground returns,
            // so the UI thread reads the list after this assignment.
            fonts = fontsParser.getFonts();
            return null;
        }

        protected void showFonts(Void result)
        {
            super.onPostExecute(result);
            try
            {
                
                // The adapter receives the same list object the click listener indexes, so a row
                // position always maps to the entry shown in that row.
                FontAdapter fontAdapter = new FontAdapter(getApplicationContext(), R.layout.listview_row, fonts);
                ListView listView = (ListView)findViewById(R.id.lvFonts);
                listView.setAdapter(fontAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> l, View v, int position, long id)
                    {
                        FontEntry font = fonts.get(position);

                        Intent intent = new Intent(FontList.this, PreviewActivity.class);
                        intent.putExtra("fontName", font.getDisplayName());
                        intent.putExtra("ttf", font.getFileName());
                        startActivity(intent);

                    }
                });
                headerProgress.setVisibility(View.GONE);
            } catch (Exception e)
            {
            }
        }

        protected Void doInBackground(String[] params)
        {
            return loadFontsInBackground(params);
        }

        protected void onPostExecute(Void result)
        {
            showFonts(result);
        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the progress header is visible
            // while parsing and is hidden again in showFonts.
            headerProgress.setVisibility(View.VISIBLE);
        }
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    activity = this;
	    setContentView(R.layout.listviewfonts); 
	    toolbar = (Toolbar) findViewById(R.id.toolbar); 
	    toolbar.setTitle(getResources().getString(R.string.app_name));
	    toolbar.setTitleTextColor(Color.WHITE); 
	    a(toolbar);
	      
	    // Created after setContentView because the task's constructor looks up the progress
	    // layout; the single empty-string parameter is not used by the background method.
	    LoadFontsTask loadfontstask = new LoadFontsTask();
        loadfontstask.execute(new String[] {
            ""
        });
	}
	
	/**
	 * Keeps the inflated menu in optionsMenu and returns the superclass result, so the superclass
	 * still decides whether the menu is shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
    {
       this.getMenuInflater().inflate(R.menu.share_action_provider, menu);
       g().b(false);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    } 
	
        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event)
        {
            // Back goes to the normal key-up handling, and Menu is reported as handled with no
            // further action.
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
                switch (keyCode)
                {
                
                case KeyEvent.KEYCODE_BACK:
                    return super.onKeyUp(keyCode, event);
                default:
                    break;

                case KeyEvent.KEYCODE_MENU:
                     
                    return true;
                }
            }

            return super.onKeyUp(keyCode, event);
        }

     /**
      * The two handled items start their intents and return true; any other id is passed to the
      * superclass, whose result is returned.
      */
     public boolean onOptionsItemSelected(MenuItem menuitem)
     {
     boolean flag = true;
     switch (menuitem.getItemId())
     {
     
     default:
         flag = super.onOptionsItemSelected(menuitem);
         break;

     case R.id.menuitemrateme:
         startActivity(createRateAppIntent());
         
         break;

     case R.id.menuitemdisplaysettings:
         startActivity(createDisplaySettingsIntent());
         break;
     }
     return flag;
     }
     
         public void onPause()
         {
         super.onPause();
         }

         protected void onRestoreInstanceState(Bundle bundle)
         {
         super.onRestoreInstanceState(bundle);
         }

         protected void onResume()
         {
         super.onResume();
         AdSupport.initialize();
         AdSupport.attach(this);
         }

         protected void onSaveInstanceState(Bundle bundle)
         {
            super.onSaveInstanceState(bundle); 
         }    
}
