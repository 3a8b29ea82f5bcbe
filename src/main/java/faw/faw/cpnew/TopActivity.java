/*
 * Shows a ranked list for one category chosen by the "index" intent extra. onCreate picks a banner
 * image and a label from that index, makes list taps open content with the tapped row's nama, no
 * and the label, and wires four navigation bars to other screens. Each time the activity becomes
 * visible, onStart runs GetXmlParser. The task shows a progress dialog, fetches and parses XML
 * from a URL built from the same index on a background thread, then binds the result to the
 * ListView through a new XMLAdapter. The activity and the task share list_result and pd.
 */
package faw.faw.cpnew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import faw.faw.parser.XMLParser;

import java.util.ArrayList;
import java.util.List;

public class TopActivity extends Activity {

	private XMLAdapter adapter;
	/**
	 * Replaced whole by doInBackground on each load; onPostExecute then wraps it in a new adapter.
	 */
	private List<XMLParser.XMLItem> list_result = new ArrayList<XMLParser.XMLItem>();
	private ListView result;
	ProgressDialog pd;
	RelativeLayout home,about,promo,rekomendasi;
	ImageView image_banner;
	/**
	 * Label sent to content as the "top" extra; stays null when index matches none of the cases
	 * below.
	 */
	String top;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
   		
   		image_banner = (ImageView)findViewById(R.id.banner_image);
   		
   		result = (ListView)findViewById(R.id.lv);
   		result.setDivider(null);
   		
   		// The extra must be present: getStringExtra gives null when it is missing, and the
   		// equalsIgnoreCase call below would then throw NullPointerException.
   		String index = getIntent().getStringExtra("index");
   		
   		// Index values do not map to drawables in numeric order: "5" gives top1 and " Popular",
   		// "1" gives top2 and " Bakso". Any other value keeps the layout's banner and leaves top
   		// null. Each label starts with a space.
   		if(index.equalsIgnoreCase("5")){
   			image_banner.setImageResource(R.drawable.top1);
   			top = " Popular";
   		}
   		else if(index.equalsIgnoreCase("1")){
   			image_banner.setImageResource(R.drawable.top2);
   			top = " Bakso";
   		}
   		else if(index.equalsIgnoreCase("2")){
   			image_banner.setImageResource(R.drawable.top3);
   			top = " Batagor";
   		}
   		else if(index.equalsIgnoreCase("3")){
   			image_banner.setImageResource(R.drawable.top4);
   			top = " Nasi Goreng";
   		}
   		else if(index.equalsIgnoreCase("4")){
   			image_banner.setImageResource(R.drawable.top5);
   			top = " Bebek";
   		}
   		else if(index.equalsIgnoreCase("6")){
   			image_banner.setImageResource(R.drawable.top6);
   			top = " Steak";
   		}
   		else if(index.equalsIgnoreCase("7")){
   			image_banner.setImageResource(R.drawable.top7);
   			top = " Ramen";
   		}
   		else if(index.equalsIgnoreCase("8")){
   			image_banner.setImageResource(R.drawable.top8);
   			top = " Pecel Lele";
   		}
   		else if(index.equalsIgnoreCase("9")){
   			image_banner.setImageResource(R.drawable.top9);
   			top = " Iga";
   		}
   		else if(index.equalsIgnoreCase("10")){
   			image_banner.setImageResource(R.drawable.top10);
   			top = " Bakmi";
   		}
   		else if(index.equalsIgnoreCase("11")){
   			image_banner.setImageResource(R.drawable.top11);
   			top = " Lotek";
   		}
   		
		result.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes the list shown, which a reload replaces only in onPostExecute.
				XMLParser.XMLItem item = (XMLParser.XMLItem) parent.getItemAtPosition(position);
				// The row's nama and no are forwarded so content can identify the entry; both come
				// from the item the adapter returns for this position.
				String nama = item.getNama();
				String no = item.getNo();
				
				Intent i = new Intent(TopActivity.this,content.class);
				i.putExtra("nama", nama);
				i.putExtra("no", no);
				// Reads top at click time, so it carries the label set in onCreate.
				i.putExtra("top", top);
				
				startActivity(i);
			}
		});
   		
   		//INISIASI
   		home = (RelativeLayout)findViewById(R.id.RL_home);
   		// Each navigation bar starts its target with FLAG_ACTIVITY_NO_ANIMATION and does not call
   		// finish, so this screen stays on the back stack.
   		home.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(TopActivity.this,MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			overridePendingTransition(0, 0);
			startActivity(i);
				}
			});
   		
   		about = (RelativeLayout)findViewById(R.id.RL_about);
   		about.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(TopActivity.this,AboutActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			overridePendingTransition(0, 0);
			startActivity(i);
				}
			});
   		
   		promo = (RelativeLayout)findViewById(R.id.RL_promo);
   		promo.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(TopActivity.this,PromoActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			overridePendingTransition(0, 0);
			startActivity(i);
				}
			});
   		
   		rekomendasi = (RelativeLayout)findViewById(R.id.RL_rekomendasi);
   		rekomendasi.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(TopActivity.this,RekomendedActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			overridePendingTransition(0, 0);
			startActivity(i);
				}
			});
   	
    }
    
	@Override
	public void onStart() {
		super.onStart();
		
		// Runs on every onStart and not only on first creation, so returning from content or
		// another screen fetches the list again and shows the dialog again.
		new GetXmlParser().execute();
	}
	

	//Get XML from URL -> Parser -> Show in ListView
	public class GetXmlParser extends AsyncTask<Void, Void, Void>{

		@Override
	    protected void onPreExecute() {
			// Kept in a field so both doInBackground and onPostExecute can reach the same dialog
			// to dismiss it.
			pd = new ProgressDialog(TopActivity.this);
			pd.setTitle("Silahkan Tunggu");
			pd.setMessage("Load Data...");
			pd.show();
	    }
		@Override
		protected Void doInBackground(Void... params) {	
			XMLParser xml = new XMLParser();
			
			// Reads the same extra as onCreate, so the fetched list matches the banner and label
			// shown.
			String index = getIntent().getStringExtra("index");
			
			// The index becomes the ordering_count query value; for example index "3" requests
			// top10.php?ordering_count=3.
			list_result = xml.readFromURL("http://food-guide.example/android_version/top10.php?ordering_count="+index);
			
			pd.dismiss();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void hasil){
			
			//Set to ListView
			adapter = new XMLAdapter(TopActivity.this, R.layout.sub_item_list, list_result);
			result.setAdapter(adapter);
			pd.dismiss();
		}
	}
}
