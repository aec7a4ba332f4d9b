/*
 * Drives the list screens reached from the start screen: Button03 opens Tab, whose two tab specs
 * hold Category for the bundled asset folders and CategoryUser for the files in the sng folder.
 * Helpers open a tab's content intent as a real activity, read rows out of ListView01's adapter,
 * and tap rows to capture the activity each tap starts. The tests follow a tap from Category to
 * SubDir, through a file-picking dialog, to Main with the file's text in the list1 extra.
 */
package heo.proj2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import java.io.FileWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;
import org.robolectric.shadows.ShadowToast;

public class ListTest extends AppTest {
	private static Tab tab() throws Exception {
		Proj02 start = launch();
		// Button03 records an intent to start Tab; open builds the activity from that intent.
		start.findViewById(R.id.Button03).performClick();
		return open(shadowOf(start).getNextStartedActivity());
	}

	/** The activity that the tab's spec holds, as the tab would start it. */
	private static <T extends Activity> T tabContent(String tag) throws Exception {
		TabHost host = tab().getTabHost();
		// The spec's content intent is opened directly, which gives that tab's activity without
		// switching tabs.
		return open(shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent());
	}

	private static ListView list(Activity screen) {
		return screen.findViewById(R.id.ListView01);
	}

	private static String[] rows(Activity screen) {
		ListAdapter adapter = list(screen).getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) rows[i] = adapter.getItem(i).toString();
		return rows;
	}

	private static Intent tap(Activity screen, int position) {
		// The same number goes in as both position and row id, with no row view.
		list(screen).performItemClick(null, position, position);
		// Null when the tap started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static SubDir lawFolders() throws Exception {
		// Row 0 of the bundled list is its only folder, a1_law, so this opens SubDir on it.
		return open(tap(tabContent("tag"), 0));
	}

	@Test
	public void tabHoldsTheBundledAndTheUsersList() throws Exception {
		TabHost host = tab().getTabHost();
		// Each row holds the tag, the label, the content activity and the icon resource.
		Object[][] tabs = {{"tag", "목록", Category.class, R.drawable.list2},
				{"tab2", "내목록", CategoryUser.class, R.drawable.list1}};
		for (Object[] t : tabs) {
			ShadowTabSpec spec = shadowOf(shadowOf(host).getSpecByTag((String) t[0]));
			assertEquals(t[1], spec.getIndicatorLabel());
			assertEquals(((Class<?>) t[2]).getName(), spec.getContentAsIntent().getComponent().getClassName());
			assertEquals(t[3], shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
		}
	}

	@Test
	public void categoryOpensTheTappedAssetFolder() throws Exception {
		Category category = tabContent("tag");
		assertArrayEquals(new String[] {"법률"}, rows(category));
		Intent next = tap(category, 0);
		assertEquals(SubDir.class.getName(), next.getComponent().getClassName());
		assertEquals("a1_law", next.getStringExtra("cSub"));
		// Category finishes itself once it has handed off to SubDir.
		assertTrue(category.isFinishing());
	}

	@Test
	public void subDirOpensThePickedFileInMain() throws Exception {
		SubDir laws = lawFolders();
		assertArrayEquals(new String[] {"민법", "민사소송법", "상법", "헌법", "형법", "형사소송법"}, rows(laws));
		tap(laws, 0);
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		// Tapping the law at row 0 lists its files; item 1 is picked, then the neutral button
		// confirms it.
		assertArrayEquals(new String[] {"총칙", "물권"}, shadowOf(files).getItems());
		shadowOf(files).clickOnItem(1);
		click(files, AlertDialog.BUTTON_NEUTRAL);
		Intent main = shadowOf(laws).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		assertTrue(main.getStringExtra("list1").startsWith("물권은 법률이나 관습법으로만"));

		// A second SubDir checks back: pressing it starts Tab.
		SubDir again = lawFolders();
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Tab.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void confirmWithNoPickOpensNothing() throws Exception {
		SubDir laws = lawFolders();
		// Row 5 opens its file dialog, but no item is picked before confirming.
		tap(laws, 5);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertNull(shadowOf(laws).getNextStartedActivity());
	}

	@Test
	public void usersListOpensTheTappedFile() throws Exception {
		// launch runs first so that Proj02 makes the sng folder the file is written into.
		launch();
		try (FileWriter w = new FileWriter(SNG + "/memo.txt")) {
			w.write("첫 줄\n둘째 줄");
		}
		CategoryUser mine = tabContent("tab2");
		assertArrayEquals(new String[] {"memo.txt"}, rows(mine));
		Intent main = tap(mine, 0);
		assertEquals("''memo.txt''가 선택되었습니다.", ShadowToast.getTextOfLatestToast());
		// Main's text gains a newline after every line, the last one included.
		assertEquals("첫 줄\n둘째 줄\n", main.getStringExtra("list1"));
	}

	@Test
	public void usersListWithNoFolderSaysSo() {
		// Without launch the sng folder is never made in the wiped storage, so the list finds
		// nothing and says so by toast.
		Robolectric.setupActivity(CategoryUser.class);
		assertEquals("파일이 없습니다. 파일을 입력해 주세요^^", ShadowToast.getTextOfLatestToast());
	}
}
