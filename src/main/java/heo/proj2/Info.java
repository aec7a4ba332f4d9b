/*
 * Shows the information layout and looks up its info text view, writing nothing to it.
 */
package heo.proj2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Info extends Activity {

	private TextView et1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information);
		et1 = findViewById(R.id.info);
	

	}

}
