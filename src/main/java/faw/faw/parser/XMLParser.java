/*
 * readFromURL keeps the url and clears the list, then fetches the body with a blocking GET. It
 * cuts the body into items by plain string splits on tag text. The same list instance is returned
 * every call and emptied at the start of the next, so a kept reference changes. After a network
 * failure the list comes back empty.
 */
package faw.faw.parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Reads a category's top list: items of nama (the place) and no (its rank).
 */
public class XMLParser {

	public static class XMLItem {
		private String nama = null;
		private String no = null;

		public String getNama() {
			return nama;
		}

		public void setNama(String nama) {
			this.nama = nama;
		}

		public String getNo() {
			return no;
		}

		public void setNo(String no) {
			this.no = no;
		}
	}

	private String url = null;
	private String xmlData = null;
	private List<XMLItem> listItem = new ArrayList<XMLItem>();

	/* Call this method to fetch the top list of a category.
	 * It will return a List of items.
	 */
	public List<XMLItem> readFromURL(String urlString) {
		url = urlString;
		// Emptying the list.
		listItem.clear();
		try {
			xmlData = getXMLData();
			parseXML();
		} catch (org.apache.http.ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return listItem;
	}

	// Parse raw XML data to populate the list of items.
	private void parseXML() {
		// Element 0 is the text before the first item.
		String[] arr = xmlData.split("<item>");
		if(arr.length >= 2) {
			for(int i = 1; i < arr.length; i++) {
				XMLItem item = new XMLItem();
				try {
					// Extract nama
					String dataArr[] = arr[i].split("</item>");
					// dataArr[0] is the item's text up to </item>. Without <nama>, the split has
					// no element 1, so the access throws and the catch below drops the item.
					String dataArr2[] = dataArr[0].split("<nama>");
					// For "<nama>A</nama><no>2</no>" this gives "A", kept raw: entities such as
					// &amp; stay as they are.
					String nama[] = dataArr2[1].split("</nama>");
					item.setNama(nama[0]);
					// Extract no
					String no[] = dataArr[0].split("<no>");
					// An empty tag that ends the item, as in <no></no></item>, also drops it.
					// "</no>".split("</no>") returns no elements, because split discards trailing
					// empty strings.
					no = no[1].split("</no>");
					item.setNo(no[0]);

					listItem.add(item);
				} catch (ArrayIndexOutOfBoundsException e) {
					// An item that lacks one of the tags is left out; the others are kept.
					e.printStackTrace();
				}
			}
		}
	}

	// Get XML data from URL
	private String getXMLData() throws org.apache.http.ParseException, IOException {
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(new HttpGet(url));
		return EntityUtils.toString(response.getEntity());
	}

}
