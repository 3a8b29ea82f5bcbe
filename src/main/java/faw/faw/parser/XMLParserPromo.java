package faw.faw.parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class XMLParserPromo {

	public static class XMLItem {
		private String nama = null;
		private String gambar = null;
		private String desc = null;
		private String time_event = null;
		private String time = null;
		private String timeago = null;

		public String getNama() {
			return nama;
		}

		public void setNama(String nama) {
			this.nama = nama;
		}

		public String getGambar() {
			return gambar;
		}

		public void setGambar(String gambar) {
			this.gambar = gambar;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getTimeEvent() {
			return time_event;
		}

		public void setTimeEvent(String time_event) {
			this.time_event = time_event;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTimeago() {
			return timeago;
		}

		public void setTimeago(String timeago) {
			this.timeago = timeago;
		}
	}

	private String url = null;
	private String xmlData = null;
	private List<XMLItem> listItem = new ArrayList<XMLItem>();

	/* Call this method to fetch the list of promo items.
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
		// The same list object is returned on every call and cleared at the start of the next one,
		// so a caller holding it sees later results. After an IOException it comes back empty.
		return listItem;
	}

	// Parse raw XML data to populate the list of items.
	private void parseXML() {
		// Element 0 is the text before the first item, which is why the loop starts at 1.
		String[] arr = xmlData.split("<item>");
		if(arr.length >= 2) {
			for(int i = 1; i < arr.length; i++) {
				XMLItem item = new XMLItem();
				try {
					// Extract nama
					String dataArr[] = arr[i].split("</item>");
					// Every item must contain each of these tags. If one is missing, index 1 is out of
					// bounds and the item is left out below; the other items are kept.
					String dataArr2[] = dataArr[0].split("<nama>");
					String nama[] = dataArr2[1].split("</nama>");
					// Values are kept as the raw text between tags, with no trimming or entity
					// decoding.
					item.setNama(nama[0]);
					// Extract gambar
					String gambar[] = dataArr[0].split("<gambar>");
					gambar = gambar[1].split("</gambar>");
					item.setGambar(gambar[0]);
					// Extract short description
					String dataDesc[] = dataArr[0].split("<desc>");
					dataDesc = dataDesc[1].split("</desc>");
					item.setDesc(dataDesc[0]);
					// Extract timeevent
					String dataTimeevent[] = dataArr[0].split("<time_event>");
					dataTimeevent = dataTimeevent[1].split("</time_event>");
					item.setTimeEvent(dataTimeevent[0]);
					// Extract time
					String dataTime[] = dataArr[0].split("<time>");
					dataTime = dataTime[1].split("</time>");
					item.setTime(dataTime[0]);
					// Extract timeago
					String dataTimeago[] = dataArr[0].split("<timeago>");
					dataTimeago = dataTimeago[1].split("</timeago>");
					item.setTimeago(dataTimeago[0]);

					listItem.add(item);
				} catch (ArrayIndexOutOfBoundsException e) {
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
