/*
 * Start screen: creates the sng folder, then sends each of five image buttons to the info, tab,
 * text, mail or settings screen. Tab and Main are started for a result with request code 0 and a
 * "main_key" extra, and a RESULT_OK reply shows its "sub_key" text in a toast. Any key press asks
 * before closing.
 */
package heo.proj2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;

public class Proj02 extends Activity implements View.OnClickListener
{
	/**
	 * Holds the latest navigation intent; each open method overwrites it.
	 */
	private Intent it;
	private ImageButton b1,b3,b5,b7,b9;

	private static final String EX_PATH = Environment
	.getExternalStorageDirectory().getAbsolutePath();
	static final String path1 = EX_PATH + "/download/sng/";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page);
		
		// Runs first so /download/sng/ exists for CategoryUser listing and Main saving.
		makeDir();
		init();
		
	}
	private void init()
	{
		b1 = findViewById(R.id.Button01);
		b3 = findViewById(R.id.Button03);
		b5 = findViewById(R.id.Button05);
		b7 = findViewById(R.id.Button07);
		b9 = findViewById(R.id.Button09);
		
		b1.setOnClickListener(this);
		b3.setOnClickListener(this);
		b5.setOnClickListener(this);
		b7.setOnClickListener(this);
		b9.setOnClickListener(this);
	}
	
public void onClick(View v){
		switch(v.getId())
		{
		case R.id.Button01:openInfo();break;
		case R.id.Button03:openTab();break;
		case R.id.Button05:openMain();break;
		case R.id.Button07:sendMail();break;
		case R.id.Button09:openSetting();break;
		}
}
	
	
	private void makeDir(){
		File f1 = new File(path1); 
		// mkdirs also creates missing parent folders; its boolean result is not checked, so a
		// failure shows no message.
		if(!f1.exists()){
			f1.mkdirs();
		}	
	}
	
	void openInfo()
	{
		it = new Intent(this, Info.class);
		startActivity(it);
	}


	
	
	void openTab()
	{
		it = new Intent(this,Tab.class);
		it.putExtra("main_key", "main에서 주는 값");  // 값을 전달하기 위한 것
		// Request code 0 is the one onActivityResult checks.
		startActivityForResult(it,0);
	}


	void openMain()
	{
		it = new Intent(this,Main.class);
		it.putExtra("main_key", "main에서 주는 값");  // 값을 전달하기 위한 것
		startActivityForResult(it,0);
	}	

	private void sendMail()
	{
		// ACTION_SENDTO with a mailto URI is handled only by email apps.
		Intent intent = new Intent(Intent.ACTION_SENDTO, 
				Uri.parse("mailto:author@mail.example"));
		
		startActivity(intent); 
	}

	void openSetting()
	{
		it = new Intent(this,Setting.class);
		startActivity(it);
		// finish() removes this screen, so going back from Setting does not return here.
		finish();
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == 0 && resultCode == RESULT_OK){
			// The reply's "sub_key" string becomes the toast text.
			String value = data.getStringExtra("sub_key");
			showMsg(value, Toast.LENGTH_SHORT);
		}
	}
	
	//키를 누르면 종료 확인 창을 띄운다.
	public boolean onKeyDown(int keyCode, KeyEvent event){

		AlertDialog.Builder dlg = new AlertDialog.Builder(this); //dialog
		dlg.setIcon(R.drawable.guitar);
		dlg.setTitle("종료");
		dlg.setMessage("종료하시겠습니까?");

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which){
				// BUTTON_POSITIVE is the "예" button and closes the screen; "아니오" shares this
				// listener and shows a thank-you toast.
				if(which == DialogInterface.BUTTON_POSITIVE)
					finish();
				else
					showMsg("감사합니다.", Toast.LENGTH_SHORT);
			}
		};
		dlg.setPositiveButton("예", listener);
		dlg.setNegativeButton("아니오", listener);
		dlg.show();

		// The dialog appears for any key, and the key is consumed so only 예 closes the screen.
		return true;
	}


	
		/**
		 * option is passed through as the toast duration, such as Toast.LENGTH_SHORT.
		 */
		void showMsg(String msg, int option)
	{
		Toast.makeText(this, msg, option).show();
	}
	
	
	

}
