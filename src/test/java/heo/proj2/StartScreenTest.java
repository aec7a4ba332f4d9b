package heo.proj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartScreenTest extends AppTest {
	@Test
	public void startShowsFiveButtonsAndMakesTheFolder() {
		Proj02 start = launch();
		for (int id : new int[] {R.id.Button01, R.id.Button03, R.id.Button05, R.id.Button07, R.id.Button09}) {
			ImageButton b = start.findViewById(id);
			assertTrue(b.isShown() && b.hasOnClickListeners());
		}
		assertEquals(SNG.getPath() + "/", Proj02.path1);
		assertTrue(SNG.isDirectory());
	}

	@Test
	public void backAsksToExitAndOnlyYesCloses() {
		Proj02 start = launch();
		AlertDialog ask = pressBack(start);
		assertEquals("종료하시겠습니까?", shadowOf(ask).getMessage());
		click(ask, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("감사합니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(start.isFinishing());

		click(pressBack(start), AlertDialog.BUTTON_POSITIVE);
		assertTrue(start.isFinishing());
	}

	private static AlertDialog pressBack(Proj02 start) {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
