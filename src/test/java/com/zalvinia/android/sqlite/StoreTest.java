/*
 * Exercises the two SQLite helpers on Robolectric's application context. The first test ties
 * addBook and getAllBooks to a state that must read the same in the helper's getTest and in the
 * static firstRunState fields of TourActivity and tour_1. The second stores two Season rows and
 * reads them back whole.
 */
package com.zalvinia.android.sqlite;

import static org.junit.Assert.assertEquals;

import com.zalvinia.android.model.Book;
import com.zalvinia.android.model.Season;

import faw.faw.cpnew.TourActivity;
import faw.faw.cpnew.tour_1;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	private static void assertState(MySQLiteHelper db, int state) {
		assertEquals(state, db.getTest());
		assertEquals(state, TourActivity.firstRunState);
		assertEquals(state, tour_1.firstRunState);
	}

	@Test
	public void firstRunStatesAndRepeatedIds() {
		MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		db.addBook(new Book(1, "false", "false"));
		db.getAllBooks();
		assertState(db, 0);
		// The first run is recorded, and a row with an id that is there already is not added.
		db.addBook(new Book(1, "false", "false"));
		// Two adds of id 1 leave a single row, and that row's title reads true although both adds
		// gave "false".
		assertEquals("[Book [id=1, title=true, season=false]]", db.getAllBooks().toString());
		assertState(db, 2);

		db.deleteBook(new Book(1, "", ""));
		db.addBook(new Book(1, "true", "true"));
		db.getAllBooks();
		assertState(db, 1);
	}

	@Test
	public void sessionsComeBackAsStoredAndGoWhenDeleted() {
		MySQLiteHelperSeason db = new MySQLiteHelperSeason(RuntimeEnvironment.getApplication());
		// Every field carries the row's id, so swapped rows or fields show up in the string
		// comparison.
		for (int id = 1; id <= 2; id++) {
			Season season = new Season();
			season.setId(id);
			season.setIduser("10" + id);
			season.setEmail("user" + id + "@mail.example");
			season.setUsername("user" + id);
			season.setKata("kata" + id);
			db.addSeason(season);
		}
		List<Season> all = db.getAllSeason();
		assertEquals("[Season [id=1, iduser=101, email=user1@mail.example, username=user1, kata=kata1], "
				+ "Season [id=2, iduser=102, email=user2@mail.example, username=user2, kata=kata2]]", all.toString());

		// all.get(0) is id 1; both checks below read the table again rather than reuse all.
		db.deleteSeason(all.get(0));
		assertEquals(2, db.getAllSeason().get(0).getId());
		assertEquals(1, db.getAllSeason().size());
	}
}
