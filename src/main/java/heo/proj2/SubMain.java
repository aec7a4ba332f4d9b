/*
 * Shows the text from the "list1" extra in an editor and lets the user blank parts of it. One
 * button replaces each search keyword with a blank and another hides the whole text; both restore
 * the saved copy on the next press, sharing the counter i and the copy in txt. A third button
 * saves the editor text to a .txt file under external storage, the fourth opens Tab, and a menu
 * item shows the text full screen in Tview. Across onStop and onStart the text is kept in value,
 * and if the private file FNAME can be read, its contents replace it.
 */
package heo.proj2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class SubMain extends Activity implements View.OnClickListener {
	/**
	 * Counts presses and is shared by getKey, hideAll and m1. An even value means the next press
	 * hides, an odd value means it restores: i=0 hides, i=1 restores, i=2 hides again. Because the
	 * counter is shared, a hide done by one button is undone by the next press of the other.
	 */
	int i;
	/**
	 * Copy of the editor text taken just before hiding, put back on the next odd press.
	 */
	String txt;
	private EditText et;
	private TextView et1;
	private EditText etSearch;
	private String word;
	private static final String FNAME = "1.txt";
	/**
	 * Read once, when the class is loaded.
	 */
	private static final String EX_PATH = 
	Environment.getExternalStorageDirectory().getAbsolutePath();
	private String path = EX_PATH + "/download/" + "sng" + "/";
	private Button b_main1, b_main2, b_main3, b_main4;
	private EditText cet1;
	private View v;
	String children[];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		etSearch = findViewById(R.id.editSearch);
		et = findViewById(R.id.main_Text01);
		et1 = findViewById(R.id.textView);
		b_main1 = findViewById(R.id.main_Button01);
		b_main2 = findViewById(R.id.main_Button02);
		b_main3 = findViewById(R.id.main_Button03);
		b_main4 = findViewById(R.id.main_Button04);
		// value is declared further down and is filled here from the intent.
		value = getIntent().getStringExtra("list1");

		b_main1.setOnClickListener(this);
		b_main2.setOnClickListener(this);
		b_main3.setOnClickListener(this);
		b_main4.setOnClickListener(this);
		
}
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_Button01:
			getKey();
			break;
		case R.id.main_Button02:
			hideAll();
			break;
		case R.id.main_Button03:
			makeDialog();
			break;
		case R.id.main_Button04:
			callTab();
			break;	
		}
	}
	private String value;
	
	void wholeScreen(){
		txt = et.getText().toString();
		Intent it = new Intent(this, Tview.class);
		// Tview receives the current editor text, blanks included, and this activity finishes.
		it.putExtra("wholeTxtTx", txt);
		startActivity(it);
		finish();
	}
	
	void m1() {
		if (i % 2 == 0) {
			et.setText("text_contents");
		} else {
			et.setText("");
		}
		i++;

	}

	void hideAll() {
		if (i % 2 == 0) {
			txt = et.getText().toString();
			// Replaces the text entirely with a notice, while the original stays in txt.
			et.setText("전체 글이 숨겨졌습니다. 복구 하시려면 한번더 클릭부탁");
		} else {
			et.setText(txt);
		}
		i++;
	}

	void callTab() {
		Intent it = new Intent(this, Tab.class);

		startActivity(it);
		finish();
	}

	private void getKey() {
		String delimiters = ", ";
		String delimiters2 = ",";
		String delimiters3 = " ";

		String target = etSearch.getText().toString();
		// Passing true returns each delimiter as its own one-character token, and the check below
		// drops those tokens. For example, "law, court" gives "law", ",", " ", "court", so only
		// "law" and "court" are blanked.
		StringTokenizer tz = new StringTokenizer(target, delimiters, true);
		if (i % 2 == 0) {
			txt = et.getText().toString();

			while (tz.hasMoreTokens()) {
				word = tz.nextToken();
				if (!word.equals(delimiters2) && !word.equals(delimiters3)) {
					// Each keyword is replaced in the current editor text, so later keywords act
					// on text that is already blanked.
					hideText(word);
				}
			}
		} else {
			et.setText(txt);
		}
		i++;

	}

	private void hideText(String word) {
		// String.replace swaps every occurrence and matches literally, not as a regex.
		String result = (et.getText().toString()).replace(word, "(     )");
		et.setText(result);
	}

	private void reset() {

		et.setText("");
	}

	private void del() {
		// deleteFile removes FNAME from app-private storage, the same file read looks for.
		deleteFile(FNAME);
		showMsg(FNAME + "이란 파일 삭제 완료", Toast.LENGTH_SHORT);
	}
	
	
	private void makeDir(){
		
		String path = "/download/"+"sng";
		File f = new File(EX_PATH + path);
		// The path is shown only when the folder had to be created.
		if(!f.exists()){
			f.mkdirs();
			showMsg(""+f, Toast.LENGTH_SHORT);
		}
			
	}

	private void makeFile(String fileName) {
		
		String path = "/download/"+"sng";
		try {
			// The file goes to EX_PATH/download/sng/<name>.txt; this method does not create the
			// folder, and any IOException shows a failure message.
			File txtFile = new File(EX_PATH + path, fileName+".txt");
			// createNewFile returns false without error when the file exists, and FileWriter then
			// overwrites its contents.
			txtFile.createNewFile();
			FileWriter fw = new FileWriter(txtFile);
			BufferedWriter out = new BufferedWriter(fw);
	
			out.write(et.getText().toString());
			out.flush();
			out.close();
			showMsg("파일 생성완료", Toast.LENGTH_SHORT);
			
		} catch (IOException e) {
			showMsg("파일 생성실패", Toast.LENGTH_SHORT);
		}

	}
	private void readDirectory() {
		
		File f = new File(path);
		if (f.isDirectory()) {
			for (int i = 0; i < f.list().length; i++) {
				children = f.list();
			}
		} else
			return;
	}
	
	
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs after onCreate and on every return to the screen; it shows value, the "list1" text or
		// the text kept at onStop, and if FNAME exists read replaces it.
		et.setText(value);
		read();
		
	}

	@Override
	public void onStop() {
		super.onStop();
		// Keeps the text in value for onStart, then clears it while the screen is not visible.
		value = et.getText().toString();
		reset();
	}
		
	private void makeDialog(){
		// The custom layout's EditText supplies the file name, and makeFile adds ".txt" to it.
		v = View.inflate(this, R.layout.custom, null);	
		cet1 = v.findViewById(R.id.EditTextD01);					
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.rhinoceros); //제목에 들어갈 icon 설정
		builder.setTitle("저장파일 이름 입력");//타이틀 설정
		builder.setNeutralButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				makeFile(cet1.getText().toString());
			}
		});
		builder.setNegativeButton("아니오", null);
		builder.setView(v);
		builder.show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 0, Menu.NONE, "전체화면보기").setIcon(R.drawable.abc);
		menu.add(Menu.NONE, 1, Menu.NONE, "여유 버튼").setIcon(R.drawable.abc);
		
		return true;
	}

	// 사용자가 옵션메뉴 아이템을 클릭 시 그 메뉴 아이템에 대한 동작 시나리오 정의
	public boolean onOptionsItemSelected(MenuItem item) {
		// 선택된 아이템의 ID 
		switch (item.getItemId()) {
		case 0:
			// The ids 0 and 1 given in onCreateOptionsMenu pick the case.
			wholeScreen();
			break;
		case 1:
			showMsg("기린",Toast.LENGTH_SHORT);
			break;
			
		}
		return true;
	}
	
	void showMsg(String msg, int option) {
		Toast.makeText(this, msg, option).show();
	}
	
	private void read() {
		FileInputStream fis = null;
		BufferedReader br = null; // Buffer 지정
		StringBuilder sb = new StringBuilder();
		
		try {
			// If FNAME is absent from app-private storage, the IOException is swallowed and the
			// editor keeps value. The reader uses a 512-char buffer.
			fis = openFileInput(FNAME);
			br = new BufferedReader(new InputStreamReader(fis), 512);
			String line = null;
			
			while ((line = br.readLine()) != null) {
				sb.append(line + "\n");
			
			}
			// The editor is set only after the whole file has been read.
			et.setText(sb.toString());
		} catch (IOException e) {
		} finally {
			try {
				if (br != null) br.close();
				if (fis != null) fis.close();
			} catch (IOException e) {
			}
		}
	}
}
