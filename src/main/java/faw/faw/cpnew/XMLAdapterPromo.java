/*
 * Feeds promo items to a ListView. Each row shows name, time-ago text, description, event time and
 * a preview image. The image is loaded through ImageLoader from a URL built from the item's image
 * path. A share button on each row sends the row's description and event time through a chooser.
 * Rows index xmlList, the list given to the constructor.
 */
package faw.faw.cpnew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import faw.faw.parser.XMLParserPromo;

import java.util.ArrayList;
import java.util.List;

public class XMLAdapterPromo extends BaseAdapter {

	private Context context;
	private List<XMLParserPromo.XMLItem> xmlList = null;
	private LayoutInflater inflater=null;  
	private List<XMLParserPromo.XMLItem> list_result;
	public ImageLoader imageLoader; 
	
	private int itemLayout;
	
	//XMLAdapterPromo Constructor
	public XMLAdapterPromo(Context ctx, int item_list, List<XMLParserPromo.XMLItem> list) {
			context 	= ctx;
			itemLayout	= item_list;
			xmlList 	= list;
			inflater 	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // Built with the application context, so the loader does not hold this adapter's
	        // context.
	        imageLoader=new ImageLoader(ctx.getApplicationContext());
	        
			list_result = new ArrayList<XMLParserPromo.XMLItem>();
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
		XMLParserPromo.XMLItem item = xmlList.get(position);
		View vi=convertView;
	    if(convertView==null)
	        vi = inflater.inflate(itemLayout, null);
        // The item's relative image path is appended to the fixed base; a path "img/a.jpg" gives
        // .../android_version/img/a.jpg.
        final String url = "http://food-guide.example/android_version/"+item.getGambar(); 

	    TextView nama	= (TextView)vi.findViewById(R.id.kategori);				//nama kategori
	    final TextView timeago= (TextView)vi.findViewById(R.id.TextView01);
	    final TextView desc	= (TextView)vi.findViewById(R.id.TextView02);		//desc	
		final TextView time_event	= (TextView)vi.findViewById(R.id.TextView03);
		ImageView image	= (ImageView)vi.findViewById(R.id.preview);	
		// Called on every bind, recycled rows included, so the image view is pointed at this row's
		// URL each time.
		imageLoader.DisplayImage(url, image);	
		RelativeLayout bt = (RelativeLayout)vi.findViewById(R.id.ajakteman_bt);
		// A new listener replaces the old one on each bind, so a recycled row shares its current
		// item and not an earlier one.
		bt.setOnClickListener(new View.OnClickListener() {
	           
	            @Override
	            public void onClick(View arg0) {
	                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	                shareIntent.setType("text/plain");
	                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
	                                "Info Promo !!!");
	                // Reads the view text at click time; setText below runs before getView
	                // returns, so the message is this row's description, a newline, then its event
	                // time.
	                String shareMessage = desc.getText().toString()+"\n"+time_event.getText().toString();
	                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
	                                shareMessage);
	                // The chooser lets the user pick the app that receives the plain-text share.
	                context.startActivity(Intent.createChooser(shareIntent, "Insert share chooser title here"));
	            }
	        });
	    nama.setText(item.getNama());											//display nama kategori
	    timeago.setText(item.getTimeago());
	    desc.setText(item.getDesc());
	    time_event.setText(item.getTimeEvent());
	    
		
		
		
		return vi; 								//return item view
	}
}
