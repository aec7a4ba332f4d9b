/*
 * Shows a text in an editor, where words typed into the search box are replaced by a highlighted
 * "(     )" blank and the hide button blanks the whole text. Text arrives as the "list1" extra
 * from CategoryUser, or through "wholeTxtRx" and "wholeTxtRx2" from Tview. wholeScreen sends the
 * current and original texts back out to Tview. The counter i is shared by hideAll, getKey and m1,
 * so each press changes which branch the others take next. Saving writes the editor text to the
 * sng folder through a name dialog.
 */
package heo.proj2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class Main extends Activity implements View.OnClickListener{

	private EditText et, cet1;
	private TextView et1;
	private EditText etSearch;
	private Button b_main1, b_main2, b_main3, b_main4;
	String txt;
	private String value;  // whole풀스크린에서 클릭을 했을 때 나타나는 값
	private View v;
	private static final String FNAME = "1.txt"; 
	private static final String EX_PATH = Environment 
	.getExternalStorageDirectory().getAbsolutePath();  // 외부 저장소의 절대 경로
	private String path = EX_PATH + "/download/sng/";
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		etSearch = findViewById(R.id.editSearch);// 찾고자 하는 값
		et = findViewById(R.id.main_Text01);// main text
		et1 = findViewById(R.id.textView);
		
		b_main1 = findViewById(R.id.main_Button01);// 검색
		b_main2 = findViewById(R.id.main_Button02);// 가리기
		b_main3 = findViewById(R.id.main_Button03);// 저장
		b_main4 = findViewById(R.id.main_Button04);// 돌아가기

		
		getFontSizeFromSetting();  // font크기설정값에 따라 프로그램의 font크기가 결정된다.

		// button Listener
		b_main1.setOnClickListener(this);
		b_main2.setOnClickListener(this);
		b_main3.setOnClickListener(this);
		b_main4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// button의 활성화를 결정한다.
		switch (v.getId()) {
		case R.id.main_Button01: getKey();break;// 검색 
		case R.id.main_Button02:hideAll();  	break;// 가리기
		case R.id.main_Button03:makeDialog();	break;// 저장
		case R.id.main_Button04:callTab();		break;// 돌아가기 			
		}
	}

	@Override // 화면이 켜졌을 경우 , Whole fullscreen에서 눌렀을 때 나타나는 값
	public void onStart(){
		super.onStart();
		try{
			Intent iWhole = this.getIntent();
			//Tivew와의 값을 전달하기 위한 intent
			this.value = iWhole.getStringExtra("wholeTxtRx"); 
			this.originFromTviewTxt = iWhole.getStringExtra("wholeTxtRx2");
			
			if(value.length()>0){
				et.setText(value);
				highlight();
			}
			
		}catch(NullPointerException e){}
	}
	
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	private String categoryTxt;
	 public void getFontSizeFromSetting(){

		// Also resets the editor text to the "list1" extra, so each call replaces what is shown.
		categoryTxt = getIntent().getStringExtra("list1");
		et.setText(categoryTxt);
		// Maps 0 to 3 onto 14, 18, 22 and 30 sp; any other value leaves the size unchanged.
		if (Setting.fontSize == 0)
			et.setTextSize(14);
		else if (Setting.fontSize == 1)
			et.setTextSize(18);
		else if (Setting.fontSize == 2)
			et.setTextSize(22);
		else if (Setting.fontSize == 3)	
			et.setTextSize(30);		

	} 
	

	/* Menu를 생성. Overriding */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		menu.add(Menu.NONE,0,Menu.NONE,"전체화면보기").setIcon(R.drawable.abc); 
		menu.add(Menu.NONE,1,Menu.NONE,"글자 크기").setIcon(R.drawable.lens2);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0: wholeScreen(); break;
		case 1: fontSize();    break;
		}
		return true;
	}
private String  categoryTxt2, originFromTviewTxt;

//whole fullscreen 과 값을 전달하는 intent
	void wholeScreen(){
		// "wholeTxtTx" carries the current editor text and "wholeTxtTx2" the original: categoryTxt
		// first, otherwise originFromTviewTxt. If categoryTxt is null, its length() throws and the
		// catch tries originFromTviewTxt. If both are null, or categoryTxt is empty and
		// originFromTviewTxt is null, every branch throws and Tview is not opened.
		Intent it = new Intent(this, Tview.class);
		txt = et.getText().toString();
		it.putExtra("wholeTxtTx", txt);
		try{
			if(categoryTxt.length()>0){
				it.putExtra("wholeTxtTx2", categoryTxt);
				startActivity(it);
				finish();
			}
			else if(originFromTviewTxt.length()>0){
				it.putExtra("wholeTxtTx2", originFromTviewTxt);
				startActivity(it);
				finish();
			}
			else{
				startActivity(it);
				finish();
			}
		}
		catch(NullPointerException e){
			try{
			if(originFromTviewTxt.length()>0){
				it.putExtra("wholeTxtTx2", originFromTviewTxt);
				startActivity(it);
				finish();
			}

			if(categoryTxt.length()>0){
				it.putExtra("wholeTxtTx2", categoryTxt);
				startActivity(it);
				finish();
			}
		}
		catch(NullPointerException e1){
		
		}
		}
	}
	
	
	/**
	 * Its parity picks the branch in m1, hideAll and getKey, and each of them adds one per call.
	 * Example: search at i=0 blanks words and saves txt; hide at i=1 then restores that saved txt
	 * instead of hiding.
	 */
	int i;
	void m1() {  // test method

		if (i % 2 == 0) {
			et.setText("text_contents");
		} else {
			et.setText(""); // 아무것도 보이지 않게 한다.
		}
		i++;
	}
	
void hideAll(){ //전체 글씨를 숨긴다.
		
		// Even count saves the text into txt and shows a notice; odd count puts txt back. getKey
		// and wholeScreen also write txt, so the restore shows whichever wrote last.
		if (i % 2 == 0) {
			txt = et.getText().toString();
			et.setText("전체 글이 숨겨졌습니다. 복구하시려면 한번더 클릭 부탁");
		} else {
			et.setText(txt); // 화면에 나타낸다.
		}
		i++;
	}

	void callTab(){  // 탭 화면으로 돌아간다.
		Intent it = new Intent(this, Tab.class);
		startActivity(it);
		finish();
	} 
	
	String test,parenthesis, word;
	private void getKey() {  // 토큰에서 값을 빼내어온다.
		
		String delimiters = ", "; //delimiter
		String delimiters2 = ",";
		String delimiters3= " ";
		String target = etSearch.getText().toString();

		// The delimiter string is a set of characters, and with returnDelims true each comma and
		// space comes back as its own token, skipped below. Example: "apple, pear" gives apple,
		// ",", " ", pear, so only apple and pear are blanked.
		StringTokenizer tz = new StringTokenizer(target, delimiters, true);

		if (i % 2 == 0) {
			txt = et.getText().toString();
			while (tz.hasMoreTokens()) {
				word = tz.nextToken();
				if ((word.equals(delimiters2)) || (word.equals(delimiters3)))
					continue;
				else
					hideText(word);
			}
		}

		else {
			try{
				// Restores the original: originFromTviewTxt first, then the "list1" extra, which
				// wins when both are non-empty. If originFromTviewTxt is null, the catch repeats
				// in the opposite order, and a null there ends silently.
				categoryTxt2 = getIntent().getStringExtra("list1");
				if(originFromTviewTxt.length()>0){
					et.setText(originFromTviewTxt); //화면에 나타낸다.
				}
				if (categoryTxt2.length()>0){
					et.setText(categoryTxt2); //화면에 나타낸다.
				}
			}
			catch(NullPointerException e){
				try{
					categoryTxt2 = getIntent().getStringExtra("list1");
					
	
						if (categoryTxt2.length()>0){
							et.setText(categoryTxt2); //화면에 나타낸다.
						}
						if(originFromTviewTxt.length()>0){
							et.setText(originFromTviewTxt); //화면에 나타낸다.
						}	
					
				
				
				}
				catch(NullPointerException e1){
				
					
				
				}	
			}

		}

		i++;
	}

	private void hideText(String word) {
		String target = et.getText().toString();
		parenthesis = "(     )";
		
		// replace swaps every literal occurrence, even inside longer words: blanking "a" in "cat"
		// gives "c(     )t".
		et.setText(target.replace(word, parenthesis));
		highlight(); 
	}

	Spannable spannable; //span
	String spannableText; // span을 String으로 바꿔야 하기 때문에 필요한 변수
	
	/**부분 하이라이드 하는 method*/
	private void highlight(){
		spannable = et.getText();
		spannableText = spannable.toString();  
		// The step of 7 equals the blank's length. Blanks cannot overlap, so the search from the
		// multiple of 7 at or below each blank's start still finds that blank, and every blank
		// gets marked. Example: blanks at 0 and 9 are found from i=0 and i=7.
		int j=7;
		for (int i = 0; i < spannableText.length(); i+=j)  // i값을 증가해 가면서 hide 된 부분을 찾아 하이라이드 함. 
		{
			int start = spannableText.indexOf("(     )", i); 
			int end = start + 7;
			if (start >= 0)
			{ 
				// The span goes straight onto the editor's own text, so no setText is needed to
				// show it.
				spannable.setSpan(new BackgroundColorSpan(Color.YELLOW)
				, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE); 
				
			} 
		}
	}

	private void reset() {
		et.setText("");
	} // reset

	private void del() {
		// deleteFile acts on the app's private files folder, not on the sng folder where makeFile
		// writes.
		deleteFile("1.txt");
		showMsg("1.txt이란 파일 삭제 완료", Toast.LENGTH_SHORT);
	}
	
	
	/**
	 * Writes the editor text to <external>/download/sng/<fileName>.txt. The folder comes from
	 * Proj02.makeDir. An IOException ends the write with a failure message.
	 */
	private void makeFile(String fileName) {
		String path = "/download/sng";
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + path, fileName + ".txt");
			// FileWriter truncates, so an existing file with that name is overwritten; an empty
			// name gives ".txt".
			file.createNewFile();
			FileWriter fw = new FileWriter(file);
			BufferedWriter out = new BufferedWriter(fw);
			out.write(et.getText().toString());
			out.flush();
			out.close();
			showMsg("파일 생성 완료", Toast.LENGTH_SHORT);

		} catch (IOException e) {
			showMsg("파일 생성 실패", Toast.LENGTH_SHORT);
		}

	}

	
	String [] children; 
	private void readDirectory() {
		// path is the sng folder; children keeps its old value, null at first, when the folder is
		// missing or empty.
		File f = new File(path);
		if (f.isDirectory()) {
			for (int i = 0; i < f.list().length; i++)
				children = f.list();
		}
	}

	private void makeDialog() {
		/** create a view by using the custom dialog at res/layout */
		v = View.inflate(this, R.layout.custom, null);
		/** create a reference to EditText */
		cet1 = v.findViewById(R.id.EditTextD01);

		AlertDialog.Builder dlg = new AlertDialog.Builder(this);// alert
		dlg.setIcon(R.drawable.rhinoceros); // 이미지 넣기
		dlg.setTitle("저장파일 이름입력"); // 타이틀 설정하는 곳

		DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			// The name is read when 확인 is pressed, so it is whatever the user typed in the dialog.
			makeFile(cet1.getText().toString());
		   }
		};
		dlg.setNeutralButton("확인", okListener);
		dlg.setNegativeButton("아니오", null);
 		dlg.setView(v);
		dlg.show();

	}
	
	private void fontSize(){
		String[] fonts = { "작게", "보통", "약간 크게", "크게"  };
		
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);// alert
		dlg.setTitle("Font Size");
		// -1 preselects no item. Tapping a size writes Setting.fontSize at once, so 취소 does not
		// undo it; only 확인 applies it to this editor.
		dlg.setSingleChoiceItems(fonts, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Setting.fontSize = which;
			}
		});
		dlg.setNeutralButton("확인", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				// Reapplies the size; the shown text, which getFontSizeFromSetting resets to the
				// "list1" extra, is put back with its highlight.
				CharSequence shown = et.getText();
				getFontSizeFromSetting();
				et.setText(shown);
			}
		});
		dlg.setNegativeButton("취소", null);
		dlg.show();
	}
	
	void showMsg(String msg, int option) { //Tost
		Toast.makeText(this, msg, option).show();
	}



}
