/*
 * Uses the same fetch-and-split method as XMLParser, but reads five tags per item, each cut out of
 * the item's text on its own. Their order in the feed therefore does not matter, but any missing
 * tag drops the whole item. One list instance is cleared and refilled on every call, and returned
 * even when the fetch fails.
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
 * Reads the recommendation feed: items of nama, desc, time, gambar and link.
 */
public class XMLParserRekomendasi {

	public static class XMLItem {
		private String nama = null;
		private String desc = null;
		private String time = null;
		private String gambar = null;
		private String link = null;

		public String getNama() {
			return nama;
		}

		public void setNama(String nama) {
			this.nama = nama;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getGambar() {
			return gambar;
		}

		public void setGambar(String gambar) {
			this.gambar = gambar;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}
	}

	private String url = null;
	private String xmlData = null;
	private List<XMLItem> listItem = new ArrayList<XMLItem>();

	/* Call this method to fetch the list of recommendations.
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
		// With no <item> in the body, the split gives one element and the list stays empty.
		if(arr.length >= 2) {
			for(int i = 1; i < arr.length; i++) {
				XMLItem item = new XMLItem();
				try {
					// Extract nama
					String dataArr[] = arr[i].split("</item>");
					String dataArr2[] = dataArr[0].split("<nama>");
					String nama[] = dataArr2[1].split("</nama>");
					item.setNama(nama[0]);
					// Extract gambar
					String gambar[] = dataArr[0].split("<gambar>");
					// Only the first <gambar> counts: element 1 is the text between the first
					// occurrence and any second one.
					gambar = gambar[1].split("</gambar>");
					item.setGambar(gambar[0]);
					// Extract short description
					String dataDesc[] = dataArr[0].split("<desc>");
					dataDesc = dataDesc[1].split("</desc>");
					item.setDesc(dataDesc[0]);
					// Extract time
					String dataTime[] = dataArr[0].split("<time>");
					// The split text includes the closing bracket, so a tag such as <timeago> is
					// not taken for <time>.
					dataTime = dataTime[1].split("</time>");
					item.setTime(dataTime[0]);
					// Extract link
					String dataLink[] = dataArr[0].split("<link>");
					dataLink = dataLink[1].split("</link>");
					// An empty tag that ends the item, as in <link></link></item>, also drops it.
					// "</link>".split("</link>") returns no elements, because split discards
					// trailing empty strings.
					item.setLink(dataLink[0]);

					// Reached only when all five tags were found, so every added item has all five
					// fields non-null.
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
