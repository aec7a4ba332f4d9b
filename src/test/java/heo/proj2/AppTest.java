/*
 * Shared base for the app's Robolectric tests: before each test it empties one storage folder and
 * makes it the shadowed external storage, and its helpers start activities from intents and press
 * dialog buttons as the app and a user would.
 */
package heo.proj2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Runs under Robolectric on one emptied storage folder, which the app's static paths keep. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final File STORAGE = new File("target/storage").getAbsoluteFile();
	/**
	 * The download/sng folder below that storage, where tests write user files and read saved ones
	 * back.
	 */
	static final File SNG = new File(STORAGE, "download/sng");

	@Before
	public void pinStorage() {
		// Wiping the folder rather than making a new one keeps the same absolute path for every
		// test.
		delete(STORAGE);
		STORAGE.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(STORAGE.getPath()));
	}

	static void delete(File f) {
		File[] children = f.listFiles();
		// Depth first, because a folder only deletes once it is empty; listFiles gives null for a
		// plain file, which ends the recursion.
		if (children != null) for (File c : children) delete(c);
		f.delete();
	}

	/** Proj02 as the launcher starts it. */
	static Proj02 launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("heo.proj2");
		return Robolectric.buildActivity(Proj02.class, launch).setup().get();
	}

	/** Presses a dialog's button as a user does. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs whatever the click posted, so the caller sees its effects at
		// once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen that intent opens, as the app starts it. */
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
