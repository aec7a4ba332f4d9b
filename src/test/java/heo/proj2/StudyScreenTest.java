package heo.proj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StudyScreenTest extends AppTest {
	static Main main(String list1) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("list1", list1);
		return Robolectric.buildActivity(Main.class, it).setup().get();
	}

	@Test
	public void fullScreenOpensTviewOnce() {
		Main main = main("가 나 다\n");
		shadowOf(main).clickMenuItem(0);
		assertEquals(Tview.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void subMainShowsPrivateFileAndFullScreen() throws Exception {
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("1.txt", 0)) {
			out.write("사적인 글".getBytes("UTF-8"));
		}
		Intent it = new Intent(RuntimeEnvironment.getApplication(), SubMain.class).putExtra("list1", "x");
		SubMain sub = Robolectric.buildActivity(SubMain.class, it).setup().get();
		assertEquals("사적인 글\n", ((TextView) sub.findViewById(R.id.main_Text01)).getText().toString());
		shadowOf(sub).clickMenuItem(1);
		assertEquals("기린", ShadowToast.getTextOfLatestToast());

		shadowOf(sub).clickMenuItem(0);
		Tview full = open(shadowOf(sub).getNextStartedActivity());
		assertEquals("사적인 글\n", ((TextView) full.findViewById(R.id.textView)).getText().toString());
	}
}
