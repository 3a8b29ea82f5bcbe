/*
 * Shows a list of recommended items loaded from a remote XML feed, with the same four bottom tabs
 * as the other screens, each starting its target activity without animation. Every onStart creates
 * and runs a GetXmlParser task: doInBackground fetches the items into list_result, and
 * onPostExecute wraps that list in an XMLAdapterRekomendasi and sets it on the ListView. No
 * progress dialog is shown, so the list area stays unpopulated until the fetch finishes.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import faw.faw.parser.XMLParserRekomendasi;

import java.util.ArrayList;
import java.util.List;

public class RekomendedActivity extends Activity{
	
	private ListView result;
	RelativeLayout home,promo,rekomendasi,about;
	private XMLAdapterRekomendasi adapter;
	/**
	 * Starts empty and is replaced by the fetched list before the adapter is built from it.
	 */
	private List<XMLParserRekomendasi.XMLItem> list_result 	= new ArrayList<XMLParserRekomendasi.XMLItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rekomended);
		
		result = (ListView) findViewById(R.id.lv);
    	// A null divider removes the line between rows.
    	result.setDivider(null);
    	result.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
			}});
		
		home = (RelativeLayout) findViewById(R.id.RL_home);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(RekomendedActivity.this, MainActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);   
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	   
			}

		});
        
        about = (RelativeLayout) findViewById(R.id.RL_about);
        about.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(RekomendedActivity.this, AboutActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	    
			}

		});
		
		promo = (RelativeLayout) findViewById(R.id.RL_promo);
		promo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(RekomendedActivity.this, PromoActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	    
			}

		});
		
		rekomendasi = (RelativeLayout) findViewById(R.id.RL_rekomendasi);
		rekomendasi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens a new instance of this screen, which loads the list again in its onStart.
				Intent i=new Intent(RekomendedActivity.this, RekomendedActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	    
			}

		});
	}
	
	@Override
    public void onStart() {
		super.onStart();
		// A fresh task is needed for each start because an AsyncTask instance can be executed only
		// once.
		GetXmlParser parser = new GetXmlParser();
		parser.execute();
		
	}
	
	@Override
	public void onBackPressed() {
	    finish();
	}	
	
	public class GetXmlParser extends AsyncTask<Void, Void, Void> {
    	   
    	   /**
    	    * Does nothing here, so no loading indicator appears while the fetch runs.
    	    */
    	   @Override
    	   protected void onPreExecute() {
    	    
    	   }
    	 
    	   @Override
    	   protected Void doInBackground(Void... params) {

    	         XMLParserRekomendasi xml = new XMLParserRekomendasi();
    	         // Runs on the background thread; the result replaces list_result.
    	         list_result = xml.readFromURL("http://listing.example/android_version/parsing_r.php");

    	     
    	     return null;
    	   }
    	 
    	   @Override
    	   protected void onPostExecute(Void result) {
    	    
    	    // Runs on the UI thread after the fetch returns, so the adapter receives the fetched
    	    // list.
    	    adapter = new XMLAdapterRekomendasi(RekomendedActivity.this, R.layout.item_list_rekomendasi, list_result);
    	       
    	       //load adapter
    	       RekomendedActivity.this.result.setAdapter(adapter);
    	    
    	   }
    	 
    	  }

}
