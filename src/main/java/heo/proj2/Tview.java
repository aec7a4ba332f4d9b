/*
 * Shows the "wholeTxtTx" text full screen at a size picked from Setting.fontSize. On any key down
 * it starts Main, passing the text back as "wholeTxtRx" along with "wholeTxtTx2" as "wholeTxtRx2".
 */
package heo.proj2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

public class Tview extends Activity {
	private String value;
	private String value2;
	private TextView et1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview);
		et1 = findViewById(R.id.textView);
		getFontSizeFromSetting();

	}
	
	public void getFontSizeFromSetting() 
	{
		Intent i = getIntent();
	 	value = i.getStringExtra("wholeTxtTx");
	 	// wholeTxtTx2 is not displayed, only carried through to Main.
	 	value2 = i.getStringExtra("wholeTxtTx2");
		et1.setText(value);
		
	    // Indexes 0 to 3 map to 14, 18, 22 and 30 sp, and any other value keeps the layout's size.
	    // setTextSize(float) takes sp units.
	    if(Setting.fontSize == 0)
		 {
	    	et1.setTextSize(14);
		}
	    else if(Setting.fontSize == 1) {
			et1.setTextSize(18);
		}
		else if(Setting.fontSize == 2){
			et1.setTextSize(22);
		}
		else if(Setting.fontSize == 3){
			et1.setTextSize(30);	
		}		
	}
	 	    
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_DOWN){
					// The text goes back under the new keys "wholeTxtRx" and "wholeTxtRx2", not
					// "list1".
					Intent nextIntent = new Intent(this, Main.class);
					nextIntent.putExtra("wholeTxtRx", value);
					nextIntent.putExtra("wholeTxtRx2", value2);
					startActivity(nextIntent);
					finish();
				}
			return super.onKeyDown(keyCode, event);
	}
	 void showMsg(String msg, int option) {
			Toast.makeText(this, msg, option).show();
		}
}
