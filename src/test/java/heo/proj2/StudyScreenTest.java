/*
 * Exercises Main's study tools and the related screens Tview and SubMain. Main shows the list1
 * extra in main_Text01; a search blanks each comma-separated word into a yellow-highlighted
 * placeholder, and an empty search or a second press restores the kept original. Button02 hides
 * the whole text, Button03 saves it under a typed name in the sng folder, and the menu opens Tview
 * full screen or a font-size dialog bound to the static Setting.fontSize. The static helpers here
 * are shared with StartScreenTest.
 */
package heo.proj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StudyScreenTest extends AppTest {
	static Main main(String list1) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("list1", list1);
		// setup runs create, start and resume, so the screen is ready for clicks.
		return Robolectric.buildActivity(Main.class, it).setup().get();
	}

	static EditText text(Activity main) {
		return main.findViewById(R.id.main_Text01);
	}

	static void search(Activity main, String words) {
		((EditText) main.findViewById(R.id.editSearch)).setText(words);
		// Button01 runs the search on the words already placed in editSearch.
		main.findViewById(R.id.main_Button01).performClick();
	}

	/** Every "(     )" in the text has a yellow background over it. */
	static void assertHighlighted(Spanned text) {
		int found = 0;
		// Each step skips 7 characters, the length of "(" plus five spaces plus ")"; in "(     )과
		// (     )은" the matches are at 0 and 9.
		for (int at = text.toString().indexOf("(     )"); at >= 0; at = text.toString().indexOf("(     )", at + 7)) {
			boolean yellow = false;
			for (BackgroundColorSpan span : text.getSpans(at, at + 7, BackgroundColorSpan.class))
				yellow |= span.getBackgroundColor() == Color.YELLOW && text.getSpanStart(span) == at;
			assertTrue("placeholder at " + at, yellow);
			found++;
		}
		// Keeps a text without any placeholder from passing.
		assertTrue(found > 0);
	}

	static void save(Activity main, String name) {
		main.findViewById(R.id.main_Button03).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.EditTextD01)).setText(name);
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
	}

	static String read(String name) throws Exception {
		// Saved files are name.txt in the sng folder, read back as UTF-8.
		return new String(Files.readAllBytes(new File(SNG, name + ".txt").toPath()), "UTF-8");
	}

	@Test
	public void searchHidesEachWordHighlightedAndRestores() {
		Main main = main("민법과 상법은 사법이다");
		search(main, "민법, 상법");
		// The comma and space between the words split them, and each word is blanked.
		assertEquals("(     )과 (     )은 사법이다", text(main).getText().toString());
		assertHighlighted(text(main).getText());
		main.findViewById(R.id.main_Button01).performClick();
		assertEquals("민법과 상법은 사법이다", text(main).getText().toString());
	}

	@Test
	public void restoreTakesTheListTextOverTheFullScreenSource() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), Main.class)
				.putExtra("list1", "목록의 글").putExtra("wholeTxtRx2", "전체화면의 글");
		Main main = Robolectric.buildActivity(Main.class, it).setup().get();
		search(main, "글");
		search(main, "");
		// When both extras are given, the list1 text wins over wholeTxtRx2.
		assertEquals("목록의 글", text(main).getText().toString());
	}

	@Test
	public void hideAllTogglesTheWholeText() {
		Main main = main("가 나");
		main.findViewById(R.id.main_Button02).performClick();
		assertEquals("전체 글이 숨겨졌습니다. 복구하시려면 한번더 클릭 부탁", text(main).getText().toString());
		main.findViewById(R.id.main_Button02).performClick();
		assertEquals("가 나", text(main).getText().toString());
	}

	@Test
	public void hideAllAfterSearchRestoresTheSearchedText() {
		Main main = main("가 나");
		search(main, "가");
		main.findViewById(R.id.main_Button02).performClick();
		// After a search, Button02 restores the unsearched text instead of hiding it.
		assertEquals("가 나", text(main).getText().toString());
	}

	@Test
	public void saveWritesTheTextOverAnExistingName() throws Exception {
		// launch creates the sng folder that save writes into.
		launch();
		Main main = main("첫 글이 더 깁니다");
		save(main, "memo");
		assertEquals("첫 글이 더 깁니다", read("memo"));
		text(main).setText("둘째");
		save(main, "memo");
		// The second text is shorter, so an exact match shows nothing of the first file was left
		// behind.
		assertEquals("둘째", read("memo"));
	}

	@Test
	public void backGoesToTab() {
		Main main = main("가");
		main.findViewById(R.id.main_Button04).performClick();
		assertEquals(Tab.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void fullScreenShowsTheTextOnceAndComesBackHighlighted() throws Exception {
		// fontSize 2 maps to 22 sp; the test expects getTextSize, which is in pixels, to equal
		// that value under the test's screen density.
		Setting.fontSize = 2;
		Main main = main("하나 둘");
		search(main, "하나");
		shadowOf(main).clickMenuItem(0);
		Tview full = open(shadowOf(main).getNextStartedActivity());
		// The menu item starts one activity only.
		assertNull(shadowOf(main).getNextStartedActivity());
		TextView shown = full.findViewById(R.id.textView);
		assertEquals("(     ) 둘", shown.getText().toString());
		assertEquals(22f, shown.getTextSize(), 0.01f);

		full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back from Tview starts a new Main that carries the blanked text.
		Main back = open(shadowOf(full).getNextStartedActivity());
		assertEquals("(     ) 둘", text(back).getText().toString());
		assertHighlighted(text(back).getText());
		// Here the original comes back only after two empty searches.
		search(back, "");
		search(back, "");
		assertEquals("하나 둘", text(back).getText().toString());
	}

	@Test
	public void fontSizeMenuAppliesThePickAndKeepsTheText() {
		Setting.fontSize = 1;
		Main main = main("가 나");
		search(main, "가");
		// Menu item 1 opens the size dialog, and its pick applies only once the neutral button is
		// pressed.
		shadowOf(main).clickMenuItem(1);
		AlertDialog sizes = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(4, shadowOf(sizes).getItems().length);
		shadowOf(sizes).clickOnItem(3);
		click(sizes, AlertDialog.BUTTON_NEUTRAL);
		// Size 3 is 30 sp, and the blanked text keeps its highlight.
		assertEquals(30f, text(main).getTextSize(), 0.01f);
		assertEquals("(     ) 나", text(main).getText().toString());
		assertHighlighted(text(main).getText());
	}

	@Test
	public void fontSizesAreFourAndOthersKeepTheLayoutSize() {
		// Index to sp for the four sizes; any other value, such as 7, leaves main_Text01 at its
		// layout size, checked against editSearch.
		float[] sp = {14, 18, 22, 30};
		for (int size = 0; size < 4; size++) {
			Setting.fontSize = size;
			assertEquals(sp[size], text(main("가")).getTextSize(), 0.01f);
		}
		Setting.fontSize = 7;
		Main main = main("가");
		assertEquals(((TextView) main.findViewById(R.id.editSearch)).getTextSize(), text(main).getTextSize(), 0.01f);
	}

	@Test
	public void subMainShowsPrivateFileAndFullScreen() throws Exception {
		// Mode 0 is MODE_PRIVATE; SubMain shows this private 1.txt and not its list1 extra, which
		// is "x".
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("1.txt", 0)) {
			out.write("사적인 글".getBytes("UTF-8"));
		}
		Intent it = new Intent(RuntimeEnvironment.getApplication(), SubMain.class).putExtra("list1", "x");
		SubMain sub = Robolectric.buildActivity(SubMain.class, it).setup().get();
		assertEquals("사적인 글\n", text(sub).getText().toString());
		shadowOf(sub).clickMenuItem(1);
		assertEquals("기린", ShadowToast.getTextOfLatestToast());

		shadowOf(sub).clickMenuItem(0);
		Tview full = open(shadowOf(sub).getNextStartedActivity());
		assertEquals("사적인 글\n", ((TextView) full.findViewById(R.id.textView)).getText().toString());
	}

	@Test
	public void subMainKeepsItsTextWhenLeftAndSaysWhenSavingFails() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), SubMain.class).putExtra("list1", "가 나");
		ActivityController<SubMain> screen = Robolectric.buildActivity(SubMain.class, it).setup();
		// The text must survive pause, stop and the way back to resume.
		screen.pause().stop().restart().start().resume();
		assertEquals("가 나", text(screen.get()).getText().toString());
		save(screen.get(), "memo");
		// No launch ran, so the sng folder does not exist and the save ends in a failure toast.
		assertEquals("파일 생성실패", ShadowToast.getTextOfLatestToast());
	}
}
