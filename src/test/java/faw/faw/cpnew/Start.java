/*
 * Copies saved databases into the app's database folder, then builds the activity the launch
 * intent names and follows its hand-offs. It waits a fixed time for downloads, prints the visible
 * screen depth-first and copies the databases back.
 */
package faw.faw.cpnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * The app's start on its host, Robolectric; not a test (mvn test leaves it out, the README runs it
 * with -Dtest=Start). It starts the stand-in server, opens the launcher activity that
 * AndroidManifest.xml names, follows it while it hands on to another screen at once, and prints
 * what the screen then shows. The app's databases stay in target/app-data between starts, as on a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		File stored = new File("target/app-data");
		// The parent of a path from getDatabasePath is the database folder, whether or not a
		// database of that name exists.
		File databases = context.getDatabasePath("cp3").getParentFile();
		// On the first start target/app-data is missing; listFiles then gives null, and copy only
		// creates the folder.
		copy(stored, databases);

		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen;
		// Goes on only while the new screen finished during setup and started another. A screen
		// that stays, or finishes without starting anything, ends the loop and is the one printed.
		do {
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} while (screen.isFinishing() && (intent = shadowOf(screen).getNextStartedActivity()) != null);
		// Gives the screen's downloads time to arrive.
		for (int i = 0; i < 30; i++) {
			// 30 rounds of 100 ms, three seconds in all. Nothing is awaited, so the print shows
			// whatever has arrived by then.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());

		copy(databases, stored);
		StubServer.stop();
	}

	private static void print(View view) {
		// False when no part of the view is visible, which skips it together with all its
		// children.
		if (!view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			System.out.println("[image]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void copy(File from, File to) throws Exception {
		File[] files = from.listFiles();
		to.mkdirs();
		// Only the top level is copied; REPLACE_EXISTING lets each run overwrite the previous
		// copies.
		for (int i = 0; files != null && i < files.length; i++) {
			Files.copy(files[i].toPath(), new File(to, files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
