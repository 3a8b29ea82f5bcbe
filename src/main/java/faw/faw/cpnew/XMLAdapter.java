/*
 * Feeds XMLParser.XMLItem rows to a ListView. Each row is built from the item layout given to the
 * constructor, with nama in R.id.kategori and no in R.id.no. Count, items and views all index
 * xmlList, the list passed in. The constructor also copies that list into list_result.
 */
package faw.faw.cpnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import faw.faw.parser.XMLParser;

import java.util.ArrayList;
import java.util.List;

public class XMLAdapter extends BaseAdapter {

	private Context context;
	private List<XMLParser.XMLItem> xmlList = null;
	private LayoutInflater inflater=null;  
	private List<XMLParser.XMLItem> list_result;
	
	private int itemLayout;
	
	//XMLAdapter Constructor
	public XMLAdapter(Context ctx, int sub_item_list, List<XMLParser.XMLItem> list) {
			context 	= ctx;
			itemLayout	= sub_item_list;
			// Keeps the caller's list itself, so getCount and getView follow whatever that list
			// holds.
			xmlList 	= list;
			inflater 	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			list_result = new ArrayList<XMLParser.XMLItem>();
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
		// The row id is the position, so ids carry no identity across reloads.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XMLParser.XMLItem item = xmlList.get(position);
		View vi=convertView;
	    // Reuses the recycled row when one is given and inflates a new one with no parent only
	    // when it is null.
	    if(convertView==null)
	        vi = inflater.inflate(itemLayout, null);
		
	    TextView nama	= (TextView)vi.findViewById(R.id.kategori);				//nama kategori
	    TextView no	= (TextView)vi.findViewById(R.id.no);

	    nama.setText(item.getNama());											//display nama kategori
	    no.setText(item.getNo());	
	    
		
		return vi; 								//return item view
	}
}
