/*
 * Shows a list of promo items loaded from a remote XML feed, plus four bottom tabs that open the
 * home, about, promo and recommendation screens without animation. Each time the activity starts,
 * a new GetXmlParser task runs: onPreExecute shows a progress dialog, doInBackground fetches the
 * items into list_result, and onPostExecute wraps that list in an XMLAdapterPromo and attaches it
 * to the ListView. list_result is the state shared between the background step and the UI step.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import faw.faw.parser.XMLParserPromo;

import java.util.ArrayList;
import java.util.List;

public class PromoActivity extends Activity{

	private ListView result;
	RelativeLayout home,promo,rekomendasi,about;
	private XMLAdapterPromo adapter;
	/**
	 * Starts empty and is replaced as a whole by the list returned in doInBackground, which
	 * onPostExecute then reads.
	 */
	private List<XMLParserPromo.XMLItem> list_result 	= new ArrayList<XMLParserPromo.XMLItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo);
    	
    	
    	result = (ListView) findViewById(R.id.lv);
    	// A null divider removes the line drawn between rows.
    	result.setDivider(null);
    	// Row taps are received but trigger nothing.
    	result.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
			}});
		
		home = (RelativeLayout) findViewById(R.id.RL_home);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(PromoActivity.this, MainActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);   
           	 	// Passing 0, 0 asks for no enter or exit animation, in line with the NO_ANIMATION
           	 	// flag on the intent.
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	   
			}

		});
        
        about = (RelativeLayout) findViewById(R.id.RL_about);
        about.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(PromoActivity.this, AboutActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	    
			}

		});
		
		promo = (RelativeLayout) findViewById(R.id.RL_promo);
		promo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens a new instance of this same screen, whose onStart loads the list again.
				Intent i=new Intent(PromoActivity.this, PromoActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	    
			}

		});
		
		rekomendasi = (RelativeLayout) findViewById(R.id.RL_rekomendasi);
		rekomendasi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i=new Intent(PromoActivity.this, RekomendedActivity.class);
           	 	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
           	 	overridePendingTransition(0, 0);
	            startActivity(i);	    
			}

		});
		
		
		
		
		
	}
	
	@Override
    public void onStart() {
		super.onStart();
		// An AsyncTask instance can run only once, so a new one is created each time the activity
		// becomes visible, and each return to this screen reloads the list.
		GetXmlParser parser = new GetXmlParser();
		parser.execute();
		
	}
    
    public class GetXmlParser extends AsyncTask<Void, Void, Void> {
    	   ProgressDialog pd;
    	   
    	   
    	   @Override
    	   protected void onPreExecute() {
    	     // Built with the activity as its context so the dialog appears over this screen.
    	     pd = new ProgressDialog(PromoActivity.this);
    	     pd.setTitle("Silahkan Tunggu");
    	     pd.setMessage("Load Data...");
    	     pd.show();
    	    
    	   }
    	 
    	    @Override
    	   protected Void doInBackground(Void... params) {

    	         XMLParserPromo xml = new XMLParserPromo();
    	         // Runs on the background thread; the returned list replaces list_result.
    	         list_result = xml.readFromURL("http://listing.example/android_version/parsing_p.php");
    	         
    	       pd.dismiss();

    	     
    	     return null;
    	   }
    	 
    	   @Override
    	   protected void onPostExecute(Void result) {
    	    
    	    // Runs on the UI thread after doInBackground returns, so the adapter is built from the
    	    // fetched list.
    	    adapter = new XMLAdapterPromo(PromoActivity.this, R.layout.item_list_promo, list_result);
    	       
    	       //load adapter
    	       PromoActivity.this.result.setAdapter(adapter);
    	    
    	   }
    	 
    	  }
	
	@Override
	public void onBackPressed() {
	    // Back closes this activity instead of leaving it on the back stack.
	    finish();
	}	
}
