/*
 * Checks the start screen Proj02 and the screens its buttons open. Launching shows five wired
 * image buttons, creates the sng folder and keeps its path in the static Proj02.path1; back asks
 * before exiting. The other tests follow Info, Setting, the mail intent and the new-text path into
 * Main with search, hide and save, plus the result Proj02 gets back from Main.
 */
package heo.proj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartScreenTest extends AppTest {
	@Test
	public void startShowsFiveButtonsAndMakesTheFolder() {
		Proj02 start = launch();
		for (int id : new int[] {R.id.Button01, R.id.Button03, R.id.Button05, R.id.Button07, R.id.Button09}) {
			ImageButton b = start.findViewById(id);
			// isShown needs the button and all its parents visible, so a hidden layout fails here
			// as well.
			assertTrue(b.isShown() && b.hasOnClickListeners());
		}
		// path1 ends in a slash, so file names are appended straight onto it.
		assertEquals(SNG.getPath() + "/", Proj02.path1);
		assertTrue(SNG.isDirectory());
	}

	@Test
	public void backAsksToExitAndOnlyYesCloses() {
		Proj02 start = launch();
		AlertDialog ask = pressBack(start);
		assertEquals("종료하시겠습니까?", shadowOf(ask).getMessage());
		// The negative button only shows a toast; the activity keeps running.
		click(ask, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("감사합니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(start.isFinishing());

		// A second back press opens a new dialog, and only its positive button finishes the
		// activity.
		click(pressBack(start), AlertDialog.BUTTON_POSITIVE);
		assertTrue(start.isFinishing());
	}

	@Test
	public void infoShowsTheAppText() throws Exception {
		Proj02 start = launch();
		start.findViewById(R.id.Button01).performClick();
		Info info = open(shadowOf(start).getNextStartedActivity());
		assertTrue(((TextView) info.findViewById(R.id.info)).getText().toString().contains("(     )"));
	}

	@Test
	public void settingChangesTheFontSizeAndGoesBackToStart() throws Exception {
		// fontSize is static and outlives each test, so it is set before launch.
		Setting.fontSize = 1;
		Proj02 start = launch();
		start.findViewById(R.id.Button09).performClick();
		// Button09 finishes the start screen as it opens Setting.
		assertTrue(start.isFinishing());
		Setting setting = open(shadowOf(start).getNextStartedActivity());
		ListView rows = setting.findViewById(R.id.ListView01);
		assertEquals(1, rows.getCount());
		assertEquals("1. 폰트 크기 바꾸기", rows.getItemAtPosition(0));
		rows.performItemClick(null, 0, 0);
		AlertDialog sizes = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Four size choices; picking item 0 sets the static fontSize to 0 at once, with no confirm
		// button.
		assertEquals(4, shadowOf(sizes).getItems().length);
		shadowOf(sizes).clickOnItem(0);
		assertEquals(0, Setting.fontSize);
		// Back from Setting starts a new Proj02 rather than only returning, and finishes Setting.
		setting.onBackPressed();
		assertEquals(Proj02.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void mailOpensAMailAppForTheAuthor() {
		Proj02 start = launch();
		start.findViewById(R.id.Button07).performClick();
		Intent mail = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:author@mail.example", mail.getDataString());
	}

	@Test
	public void newTextIsTypedSearchedHiddenAndSaved() throws Exception {
		Proj02 start = launch();
		start.findViewById(R.id.Button05).performClick();
		Intent sent = shadowOf(start).getNextStartedActivity();
		Main main = open(sent);
		EditText text = main.findViewById(R.id.main_Text01);
		// Button05 opens Main with an empty text.
		assertEquals("", text.getText().toString());
		text.setText("사과 배");
		// Button02 replaces the whole text with a notice; a second press brings the text back.
		main.findViewById(R.id.main_Button02).performClick();
		assertTrue(text.getText().toString().startsWith("전체 글이 숨겨졌습니다"));
		main.findViewById(R.id.main_Button02).performClick();
		StudyScreenTest.search(main, "배");
		// Only the searched word becomes the placeholder; the rest of the text stays.
		assertEquals("사과 (     )", text.getText().toString());
		StudyScreenTest.save(main, "new");
		assertEquals("사과 (     )", StudyScreenTest.read("new"));

		// A cancelled result shows no toast, while an OK result toasts its sub_key extra.
		int toasts = ShadowToast.shownToastCount();
		shadowOf(start).receiveResult(sent, Activity.RESULT_CANCELED, new Intent().putExtra("sub_key", "no"));
		assertEquals(toasts, ShadowToast.shownToastCount());
		shadowOf(start).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("sub_key", "돌아옴"));
		assertEquals("돌아옴", ShadowToast.getTextOfLatestToast());
	}

	private static AlertDialog pressBack(Proj02 start) {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}
}
