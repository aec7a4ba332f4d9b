package heo.proj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import org.junit.Test;

public class StartScreenTest extends AppTest {
	@Test
	public void startShowsFiveButtonsAndMakesTheFolder() {
		Proj02 start = launch();
		for (int id : new int[] {R.id.Button01, R.id.Button03, R.id.Button05, R.id.Button07, R.id.Button09}) {
			ImageButton b = start.findViewById(id);
			assertTrue(b.isShown() && b.hasOnClickListeners());
		}
		assertEquals(SNG.getPath() + "/", Proj02.path1);
	}
}
