/*
 * Feeds recommendation items to a ListView. Each row shows name, description, date and a preview
 * image loaded through ImageLoader from the item's image path. A button on each row opens the
 * item's link with ACTION_VIEW. Rows index xmlList, the list given to the constructor.
 */
package faw.faw.cpnew;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import faw.faw.parser.XMLParserRekomendasi;

import java.util.ArrayList;
import java.util.List;

public class XMLAdapterRekomendasi extends BaseAdapter {

	private Context context;
	private List<XMLParserRekomendasi.XMLItem> xmlList = null;
	private LayoutInflater inflater=null;  
	private List<XMLParserRekomendasi.XMLItem> list_result;
	public ImageLoader imageLoader; 
	
	private int itemLayout;
	
	//XMLAdapterRekomendasi Constructor
	public XMLAdapterRekomendasi(Context ctx, int item_list, List<XMLParserRekomendasi.XMLItem> list) {
			context 	= ctx;
			itemLayout	= item_list;
			xmlList 	= list;
			inflater 	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        imageLoader=new ImageLoader(ctx.getApplicationContext());
	        
			list_result = new ArrayList<XMLParserRekomendasi.XMLItem>();
		    list_result.addAll(list);
		
	}
	
	@Override
	public int getCount() {
		return xmlList.size();
	}

	@Override
	public Object getItem(int position) {
		return xmlList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XMLParserRekomendasi.XMLItem item = xmlList.get(position);
		View vi=convertView;
	    if(convertView==null)
	        vi = inflater.inflate(itemLayout, null);
        // Same base-plus-relative-path scheme as the promo adapter; used by DisplayImage below.
        final String url = "http://food-guide.example/android_version/"+item.getGambar(); 

	    // This layout puts the name in TextView02 and the date in TextView03, unlike the promo
	    // rows.
	    TextView nama	= (TextView)vi.findViewById(R.id.TextView02);				//nama 
	    TextView desc	= (TextView)vi.findViewById(R.id.desc);	
	    TextView tgl 	= (TextView)vi.findViewById(R.id.TextView03);
		ImageView image	= (ImageView)vi.findViewById(R.id.preview);	
		imageLoader.DisplayImage(url, image);	
		
		// Captured as a final local so the click listener keeps this row's link even after the
		// view is recycled and rebound.
		final String link = item.getLink();
		
		RelativeLayout bt = (RelativeLayout)vi.findViewById(R.id.ajakteman_bt);
		bt.setOnClickListener(new View.OnClickListener() {
	            
	            @Override
	            public void onClick(View arg0) {
	            	// Uri.parse does not validate the link; if no installed app handles the
	            	// resulting URI, startActivity throws ActivityNotFoundException.
	            	Intent i = new Intent(android.content.Intent.ACTION_VIEW, 
	            			Uri.parse(link));
	    			
	            	context.startActivity(i);
	            }
	        });
		
		// Text is set on every bind, so a recycled row never shows the previous item's values.
		nama.setText(item.getNama());											//display nama
	    desc.setText(item.getDesc());
	    tgl.setText(item.getTime());
	    
		
		
		
		return vi; 								//return item view
	}
}
