/*
 * Tags the view with its url, then downloads and decodes on AsyncTask's shared pool. The bitmap is
 * posted to a Handler on the main looper, where views may be touched. The tag, read back there, is
 * the only state shared between calls.
 */
package faw.faw.cpnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Downloads images off the UI thread and shows each on its view. A view that is given another url
 * before its download ends (a recycled list row) keeps only the latest one.
 */
public class ImageLoader {

	private Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A null bitmap leaves the current image alone. A tag that no longer
						// equals url means a later call took the view, so this result is dropped.
						if (bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			byte[] data = EntityUtils.toByteArray(response.getEntity());
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException | IllegalArgumentException e) {
			// Both kinds of failure are only logged and yield null; IllegalArgumentException can
			// come from a url that HttpGet cannot parse.
			Log.e("ImageLoader", url + ": " + e);
			return null;
		}
	}
}
