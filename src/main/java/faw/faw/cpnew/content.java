/*
 * Shows the profile page of one place. onCreate sets the heading from the "no" and "top" extras,
 * wires four bottom tabs to other activities, and starts JSONParse. JSONParse looks up the detail
 * views and shows a progress dialog, fetches the profile JSON in the background using the "nama"
 * extra, then on the UI thread fills text, images and link handlers from the first "user" entry.
 * It finally loads an HTML map template whose coordinates come from the "guide" field through
 * formatCoordinates. The view fields are shared between the activity and the task, and AsyncTask's
 * call order guarantees they are assigned before onPostExecute uses them.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import faw.faw.parser.JSONParser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class content  extends Activity {
	
	/**
	 * Key of the response array holding the profile objects; only its first element is read.
	 */
	private static final String TAG_PROFILE = "user";
	// JSON Node names
	private static final String TAG_DISPLAYNAME = "display_name";
    private static final String TAG_USER_ID = "user_id";
    private static final String TAG_TITLE = "title";
    private static final String TAG_ADDRESS = "address";
    private static final String TAG_TELP= "telp";

    private static final String TAG_EMAIL = "email";
    private static final String TAG_TOPMENU_TITLE = "topmenu_title";

    private static final String TAG_TOPMENU_PRICE = "topmenu_price";
    private static final String TAG_TOPMENU_DESC = "topmenu_desc";
    private static final String TAG_FB = "fb";

    private static final String TAG_TWIT = "twit";
    private static final String TAG_IMAGE = "image";
    private static final String TAG_IMAGEMENU = "image_menu";
    private static final String TAG_GUIDE = "guide";
    private static final String TAG_TOPMENU_IMAGE = "topmenu_image";

	/**
	 * The place name from the "nama" extra is appended, URL-encoded, after "profile=".
	 */
	private static String url = "http://food-guide.example/android_version/profile.php?profile=";
	/**
	 * Holds the "user" array of the latest response; it is assigned only in onPostExecute.
	 */
	JSONArray user = null;
	/**
	 * These views are looked up in JSONParse.onPreExecute, not in onCreate, so they stay null
	 * until the task starts.
	 */
	ImageView menu_image,gambar_profile,topmenu_image;
	TextView title,address,tlp,fb,twit,topmenu_title,topmenu_desc,topmenu_price,email;
	RelativeLayout home,about,promo,rekomendasi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.content);
		
		TextView top = (TextView) findViewById(R.id.top);
		Intent in = getIntent();
		String no = in.getStringExtra("no");
		String top_ = in.getStringExtra("top");
		
		// Parts are joined with no separator: no "1" and top "Kuliner" give "Top #1Kuliner
		// Bandung"; an absent extra appears as "null".
		top.setText("Top #"+no+top_+" Bandung");
		
		home = (RelativeLayout) findViewById(R.id.RL_home);
		home.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				
				// This activity is not finished, so it stays on the back stack below the opened
				// tab; the flag suppresses the entering animation.
				Intent i = new Intent(content.this, MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				content.this.overridePendingTransition(0, 0);
				content.this.startActivity(i);

			} });
		about = (RelativeLayout) findViewById(R.id.RL_about);
		about.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(content.this, AboutActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				content.this.overridePendingTransition(0, 0);
				content.this.startActivity(i);

			} });
		promo = (RelativeLayout) findViewById(R.id.RL_promo);
		promo.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(content.this, PromoActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				content.this.overridePendingTransition(0, 0);
				content.this.startActivity(i);

			} });
		rekomendasi = (RelativeLayout) findViewById(R.id.RL_rekomendasi);
		rekomendasi.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(content.this, RekomendedActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				content.this.overridePendingTransition(0, 0);
				content.this.startActivity(i);

			} });
		
		// execute calls onPreExecute on this thread before the background work starts, so the
		// detail views are found and the dialog is shown right here.
		new JSONParse().execute();
		
		
		
	}

	/**
	 * Background task that loads the place profile over HTTP and fills the views
	 * */
	private class JSONParse extends AsyncTask<String, String, JSONObject> {
		/**
		 * Created in onPreExecute and dismissed first in onPostExecute, so it closes on both the
		 * success path and the JSONException path.
		 */
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			title = (TextView) findViewById(R.id.title);
		    address = (TextView) findViewById(R.id.txt_address);
		    tlp = (TextView) findViewById(R.id.txt_telp);
		    fb= (TextView) findViewById(R.id.txt_fb);
		    twit= (TextView) findViewById(R.id.txt_twit);
		    email= (TextView) findViewById(R.id.txt_mail);
		    topmenu_title = (TextView) findViewById(R.id.top_menu_title);
		    topmenu_desc = (TextView) findViewById(R.id.top_menu_desc);
		    topmenu_price = (TextView) findViewById(R.id.top_menu_price);
		    gambar_profile = (ImageView) findViewById(R.id.bingkai_gambar);
		    menu_image = (ImageView) findViewById(R.id.menu_image);
		    topmenu_image = (ImageView)findViewById(R.id.bingkai_gambar_top);
		   

		   
			pDialog = new ProgressDialog(content.this);
			pDialog.setMessage("Getting Data ...");
			pDialog.setIndeterminate(false);
			// Back can close the dialog, but no cancel listener is set, so the task keeps running
			// and onPostExecute still fills the views.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) {
			// execute is called with no arguments, so args is empty; the place name comes from the
			// intent instead.
			JSONParser jParser = new JSONParser();
			Intent i = getIntent();
			String nama = i.getStringExtra("nama");
			// Every reserved character of the name is escaped, so "&", "#" or "+" stay part of it.
			String encodedNama = Uri.encode(nama);
			
			
			// The JSON returned here is passed unchanged to onPostExecute. For example, nama
			// "Warung A&B" requests "...profile=Warung%20A%26B".
			return jParser.getJSONFromUrl(url+encodedNama);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();
			try {
				// Getting JSON Array from the response
				// A failed fetch gives null, which is shown as an empty answer.
				user = json == null ? new JSONArray() : json.getJSONArray(TAG_PROFILE);
				// Only the first profile is used. An empty array throws JSONException at index 0,
				// which skips to the toast.
				JSONObject c = user.getJSONObject(0);

				// Storing JSON item in a Variable
				String titles = c.getString(TAG_TITLE);
				// Every field is read before any view is set. A single missing key throws
				// JSONException, which leaves all views unfilled and shows a message.
				String address_str= c.getString(TAG_ADDRESS);
				String tlp_str= c.getString(TAG_TELP);
				String fb_str = c.getString(TAG_FB);
				String twit_str = c.getString(TAG_TWIT);
				String mail_str= c.getString(TAG_EMAIL);
				String topmenu_title_str = c.getString(TAG_TOPMENU_TITLE);
				String topmenu_desc_str= c.getString(TAG_TOPMENU_DESC);
				String topmenu_price_str= c.getString(TAG_TOPMENU_PRICE);
				String image_profile= c.getString(TAG_IMAGE);
				String image_menu_= c.getString(TAG_IMAGEMENU);
				String image_top= c.getString(TAG_TOPMENU_IMAGE);
				String guide= c.getString(TAG_GUIDE);
				
				
				
				title.setText(titles);
				// Only the address is parsed as HTML, so markup in it renders as formatting; the
				// other fields are shown as plain text.
				address.setText(Html.fromHtml(address_str));
				tlp.setText(tlp_str);
				email.setText(mail_str);
               
				// The label always reads "twitter" whatever the URL is; the click listener below
				// opens twit_str itself with ACTION_VIEW.
				twit.setText(Html.fromHtml("<a href=\""+ twit_str +"\">" + "twitter" + "</a>"));
				twit.setOnClickListener(new View.OnClickListener() {

			        @Override
			        public void onClick(View arg0) {
			            Intent  browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twit_str));
						startActivity(browserIntent);
							}
			   });
				
				fb.setText(Html.fromHtml("<a href=\""+ fb_str +"\">" + "facebook" + "</a>"));
				fb.setOnClickListener(new View.OnClickListener() {

			        @Override
			        public void onClick(View arg0) {
			            Intent  browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fb_str));
						startActivity(browserIntent);
							}
			   });
				
				  
				topmenu_title.setText(topmenu_title_str);
				topmenu_desc.setText(topmenu_desc_str);
				// The price is shown as received with a currency prefix, e.g. "25000" becomes "Rp.
				// 25000"; no number formatting is applied.
				topmenu_price.setText("Rp. "+topmenu_price_str);

				
				// Opens the routing page with the place title as its destination, e.g. title
				// "Warung A" gives "?finish=Warung%20A".
				ImageView bt_trans = (ImageView) findViewById(R.id.end_content);
				bt_trans.setOnClickListener(new View.OnClickListener() {

        
        @Override
        public void onClick(View arg0) {

        	String link_transport = "http://www.kiri.travel/?finish=";
            // The place title is appended to the link URL-encoded.
            Intent  browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_transport+Uri.encode(titles)));
			startActivity(browserIntent);
    			
        }
	   });
				
	   // Three loaders are made, each called once with one URL and its target image view.
	   ImageLoader imgLoader = new ImageLoader( getApplicationContext());
	   ImageLoader imgLoader1 = new ImageLoader( getApplicationContext());
	   ImageLoader imgLoader2 = new ImageLoader( getApplicationContext());
		
			imgLoader.DisplayImage(image_profile, gambar_profile);
			imgLoader1.DisplayImage(image_menu_, menu_image);
			imgLoader2.DisplayImage(image_top, topmenu_image);
			
		
			Log.d("image", image_profile);
				
				// contents stays null if the asset cannot be opened or read, and the WebView is
				// still loaded with it.
				String contents = null;
				// guide must be "lat,lng". Input such as " -6.90 , 107.60 " becomes "-6.9,107.6",
				// while anything unparsable falls back to the default point.
				String coordinates = formatCoordinates(guide);
				if (coordinates == null) {
					coordinates = "-6.912352,107.601202";
				}
				 // Both the "%geo%" placeholder and the literal default pair in the template are
				 // replaced, so either form receives the coordinates. try-with-resources closes
				 // the asset stream.
				 try (InputStream template = content.this.getAssets().open("ampera.html")) {
					contents = IOUtils.toString(template)
				   .replace("%geo%", coordinates)
				   .replace("-6.912352,107.601202", coordinates);
					 
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				 
				WebView myWebView = (WebView) findViewById(R.id.gambar_map);
				 
				WebChromeClient wcc = new WebChromeClient();
				myWebView.setWebChromeClient(wcc);
				myWebView.getSettings().setJavaScriptEnabled(true);
				// Setting a WebViewClient makes links followed in the map load inside this WebView
				// rather than being handed to a browser.
				myWebView.setWebViewClient(new WebViewClient());
				// The base URL only sets where relative paths in the filled template resolve (the
				// asset folder); the page content itself is contents.
				myWebView.loadDataWithBaseURL("file:///android_asset/ampera1.html", contents, "text/html", "UTF-8", null);
				
		       
			
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(content.this, "Data not available", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Returns "lat,lng" rebuilt from the parsed doubles, or null for null input, a part count
	 * other than two, or unparsable or non-finite numbers. "1,2,3" and "1," both fail because
	 * split drops trailing empties. Very small values keep Java's notation, e.g. "0.00001,1" gives
	 * "1.0E-5,1.0".
	 */
	private static String formatCoordinates(String value) {
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",");
		if (parts.length != 2) {
			return null;
		}
		try {
			double lat = Double.parseDouble(parts[0].trim());
			double lng = Double.parseDouble(parts[1].trim());
			// parseDouble accepts "NaN" and "Infinity", so these are rejected here rather than by
			// the catch.
			if (Double.isNaN(lat) || Double.isInfinite(lat) || Double.isNaN(lng) || Double.isInfinite(lng)) {
				return null;
			}
			return lat + "," + lng;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
