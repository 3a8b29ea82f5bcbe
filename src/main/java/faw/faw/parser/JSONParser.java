/*
 * Sends a blocking GET, reads the whole body as one string and parses it as a single JSON object,
 * so callers must check for null.
 */
package faw.faw.parser;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON object over HTTP, with the same client as the XML parsers.
 */
public class JSONParser {

	/**
	 * Returns the parsed object, or null when the fetch or the parsing fails.
	 */
	public JSONObject getJSONFromUrl(String url) {
		try {
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			// A body that is empty, a JSON array or an error page also ends in JSONException,
			// which is logged and turned into null like a network failure.
			return new JSONObject(EntityUtils.toString(response.getEntity()));
		} catch (IOException e) {
			Log.e("JSONParser", "fetch failed: " + e);
		} catch (JSONException e) {
			Log.e("JSONParser", "parse failed: " + e);
		}
		return null;
	}
}
