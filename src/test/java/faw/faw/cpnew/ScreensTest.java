/*
 * Runs each screen under Robolectric against StubServer, started once for the class, so downloads
 * travel real HTTP on the local machine. Screens are started with string extras, and background
 * results are awaited by polling while the main looper runs. Hand-offs are checked through the
 * shadow's record of started intents, with TourTest.next both checking and starting the target.
 */
package faw.faw.cpnew;

import static faw.faw.cpnew.TourTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import faw.faw.parser.XMLParser;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@BeforeClass
	public static void serve() throws Exception {
		// If this throws, JUnit fails every test in the class without running any of them.
		StubServer.start();
	}

	@AfterClass
	public static void stopServing() {
		StubServer.stop();
	}

	// The screens fetch on background threads and show the result on the main looper.
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about ten seconds in all. Idling the main looper between
		// checks delivers results posted from worker threads, such as ImageLoader's.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// extras come as name, value pairs; an odd count throws at extras[i + 1].
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		// setup runs create through resume and makes the window visible, so the layout and the
		// bottom bar exist on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static boolean shown(View parent, int id) {
		return ((ImageView) parent.findViewById(id)).getDrawable() != null;
	}

	private static ListView loadedList(Activity screen, int count) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(R.id.lv);
		// Needs the adapter to exist and to hold exactly count rows, so even an empty result must
		// set an adapter.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	@Test
	public void homeOpensTheTappedCategory() {
		MainActivity home = start(MainActivity.class);
		ListView list = (ListView) home.findViewById(R.id.lv);
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("Lotek", list.getAdapter().getItem(10));
		shadowOf(list).performItemClick(1);
		assertEquals("2", next(home, TopActivity.class).getIntent().getStringExtra("index"));
	}

	@Test
	public void categoryShowsItsBannerAndRankedPlaces() throws Exception {
		TopActivity top = start(TopActivity.class, "index", "1");
		ImageView banner = (ImageView) top.findViewById(R.id.banner_image);
		// Checked without waiting, so the banner is chosen from the index during setup, before any
		// fetch.
		assertEquals(R.drawable.top2, shadowOf(banner.getDrawable()).getCreatedFromResId());
		ListView list = loadedList(top, 3);
		XMLParser.XMLItem first = (XMLParser.XMLItem) list.getAdapter().getItem(0);
		assertEquals("Bakso Cuanki Serayu 1", first.getNama() + " " + first.getNo());

		shadowOf(list).performItemClick(2);
		// The third row passes nama, no and top. top keeps its leading space, hence the double
		// space in "3  Bakso".
		Intent place = next(top, content.class).getIntent();
		assertEquals("Bakso Rusuk Joss 3  Bakso", place.getStringExtra("nama") + " "
				+ place.getStringExtra("no") + " " + place.getStringExtra("top"));

		// A category with no places must still end with an empty adapter.
		loadedList(start(TopActivity.class, "index", "7"), 0);
	}

	@Test
	public void placeShowsItsProfileImagesLinksAndMap() throws Exception {
		content screen = start(content.class, "nama", "Bakso Mas Budi", "no", "2", "top", " Bakso");
		View place = screen.getWindow().getDecorView();
		// Also checked without waiting: the header comes from the no and top extras alone.
		assertEquals("Top #2 Bakso Bandung", text(place, R.id.top));
		// The profile arrives as JSON from a worker thread; a non-empty title shows that it has
		// been applied.
		await(() -> text(place, R.id.title).length() > 0);
		assertEquals("Jl. Dago No. 12, Bandung|022-2501234|budi@bakso.example|Bakso Urat|Rp. 18000",
				text(place, R.id.txt_address) + "|" + text(place, R.id.txt_telp) + "|" + text(place, R.id.txt_mail)
						+ "|" + text(place, R.id.top_menu_title) + "|" + text(place, R.id.top_menu_price));
		await(() -> shown(place, R.id.bingkai_gambar) && shown(place, R.id.menu_image) && shown(place, R.id.bingkai_gambar_top));
		WebView map = (WebView) place.findViewById(R.id.gambar_map);
		// The map is loaded as HTML data, not from a url, with the profile's pair after "Lokasi:
		// ".
		assertTrue(shadowOf(map).getLastLoadDataWithBaseURL().data.contains("Lokasi: -6.8857,107.6134"));

		place.findViewById(R.id.txt_fb).performClick();
		// getNextStartedActivity pops the oldest unread start, so each check reads the start that
		// its click just made.
		assertEquals("http://facebook.example/baksomasbudi", shadowOf(screen).getNextStartedActivity().getDataString());
		place.findViewById(R.id.txt_twit).performClick();
		assertEquals("http://twitter.example/baksomasbudi", shadowOf(screen).getNextStartedActivity().getDataString());
		place.findViewById(R.id.end_content).performClick();
		assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("finish=Bakso%20Mas%20Budi"));

		// StubServer reads only the first query parameter, so an unencoded & would cut the name
		// short. Finding the address shows the name arrived whole.
		View ampersand = start(content.class, "nama", "Siomay & Batagor Abah").getWindow().getDecorView();
		await(() -> text(ampersand, R.id.title).length() > 0);
		assertEquals("Jl. Cihampelas No. 7, Bandung", text(ampersand, R.id.txt_address));
	}

	@Test
	public void mapFallsBackToTheDefaultPairAndAnUnknownPlaceShowsNothing() throws Exception {
		content place = start(content.class, "nama", "Bakso Rusuk Joss", "no", "3", "top", " Bakso");
		WebView map = (WebView) place.findViewById(R.id.gambar_map);
		await(() -> shadowOf(map).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(map).getLastLoadDataWithBaseURL().data.contains("Lokasi: -6.912352,107.601202"));

		content unknown = start(content.class, "nama", "Warung Entah", "no", "1", "top", " Iga");
		// An unknown name gets an empty user array from StubServer. Once the latest dialog closes,
		// the title is still empty.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(unknown.getWindow().getDecorView(), R.id.title));
	}

	@Test
	public void promoRowsShareTheirDescriptionAndEventTime() throws Exception {
		// The feed's third promo lacks its desc tag and is left out.
		PromoActivity promo = start(PromoActivity.class);
		ListView list = loadedList(promo, 2);
		// With no recycled view, getView builds a fresh row that can be checked outside the list's
		// layout.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Batagor Gratis Es Teh", text(row, R.id.kategori));
		// Only the ending is checked, since the time-ago text depends on the clock when StubServer
		// answers.
		assertTrue(text(row, R.id.TextView01).endsWith("yang lalu"));
		await(() -> shown(row, R.id.preview));

		row.findViewById(R.id.ajakteman_bt).performClick();
		Intent chooser = shadowOf(promo).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Setiap porsi batagor gratis es teh manis\n24 Desember 2026, 11:00-20:00",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void recommendationRowsOpenTheirLink() throws Exception {
		RekomendedActivity rekomended = start(RekomendedActivity.class);
		ListView list = loadedList(rekomended, 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Wisata Kuliner Braga|2026-12-01", text(row, R.id.TextView02) + "|" + text(row, R.id.TextView03));
		await(() -> shown(row, R.id.preview));

		row.findViewById(R.id.ajakteman_bt).performClick();
		// The link opens outside the app, so only the intent's action and data are checked.
		Intent open = shadowOf(rekomended).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://food-guide.example/android_version/braga.html",
				open.getAction() + " " + open.getDataString());
	}

	@Test
	public void aboutShowsAndEveryBottomBarReachesEachScreen() {
		assertTrue(text(start(AboutActivity.class).getWindow().getDecorView(), R.id.txt_about).startsWith("Food Guide"));
		Activity[] screens = {start(MainActivity.class), start(AboutActivity.class), start(PromoActivity.class),
				start(RekomendedActivity.class), start(content.class, "nama", "Batagor Riri"),
				start(TopActivity.class, "index", "2")};
		int[] buttons = {R.id.RL_home, R.id.RL_about, R.id.RL_promo, R.id.RL_rekomendasi};
		Class<?>[] targets = {MainActivity.class, AboutActivity.class, PromoActivity.class, RekomendedActivity.class};
		for (Activity screen : screens) {
			for (int i = 0; i < buttons.length; i++) {
				screen.findViewById(buttons[i]).performClick();
				// The screen appears on both sides, so a failure message names the screen whose
				// button went wrong.
				assertEquals(screen + " " + targets[i].getName(), screen + " "
						+ shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}
}
