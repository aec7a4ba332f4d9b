/*
 * Lists the folders under the asset directory contents/<cSub>. Tapping a row lists that folder's
 * files in a dialog whose labels come from a string array chosen by the folder name. Confirming
 * reads the chosen asset as text and starts Main with it as "list1". The rows shown come from a
 * resource array, but the folder opened is taken from alist at the same position, so the two must
 * be in the same order. A key press leads to Tab.
 */
package heo.proj2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SubDir extends Activity {
	String value_test;
	String cSub;
	
	ArrayAdapter adapter;
	
	/**
	 * Both arrays start empty, so a listing that throws leaves zero-length arrays rather than
	 * null.
	 */
	String[] alist = new String[0];
	String[] fList = new String[0];
	String[] subFile;
	String assetPath;
	String fileName;
	String fileText;

	private ListView lv; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 레이아웃 설정
		setContentView(R.layout.category);
		lv = findViewById(R.id.ListView01);
				
		// cSub names the folder under contents/ and selects the list resource. simpleList calls
		// equals on it, so the extra must be present.
		cSub = getIntent().getStringExtra("cSub");

		readDirectory();
		simpleList();
	}

	void simpleList() {
		if (cSub.equals("a1_law")){
			adapter = ArrayAdapter.createFromResource(this, R.array.contentList1_1,
				android.R.layout.simple_list_item_1);
		}

		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// assetPath must be set before readSubDirectory, because open and readAssetTxt
				// build names from it. For example, if alist[0] is "a1_min", tapping the first row
				// opens contents/<cSub>/a1_min.
				assetPath = alist[position];
	    		readSubDirectory(alist[position]);
				}
			});
	}
	private void readDirectory() {
		AssetManager assetManager = getAssets();
		try {
			// An IOException leaves alist as it was.
			alist = assetManager.list("contents/" +cSub);
		} catch (IOException e) {
		}
	}
	private void readSubDirectory(String subDirectory) {
		AssetManager assetManager = getAssets();
		try {
			fList = assetManager.list("contents/"+cSub+"/"+subDirectory);
		} catch (IOException e) {
		}
		// fList holds the real file names, and open pairs them by index with the display labels.
		open(fList);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key down leads here, not only the back key. onBackPressed runs first, then Tab is
		// started and this activity is finished.
		if (event.getAction() == KeyEvent.ACTION_DOWN){
			onBackPressed();
			Intent nextIntent = new Intent(this, Tab.class);
			startActivity(nextIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void open(String[] allList) {
		// Each known folder name picks its own label array. Labels are matched to allList by
		// index, so each array must list the files in the same order as the folder listing.
		if(assetPath.equals("a1_min"))
			subFile = getResources().getStringArray(R.array.arrayfile1_1);
		else if(assetPath.equals("b1_minsosong"))
			subFile = getResources().getStringArray(R.array.arrayfile1_2);
		else if(assetPath.equals("c1_sang"))
			subFile = getResources().getStringArray(R.array.arrayfile1_3);
		else if(assetPath.equals("d1_hun"))
			subFile = getResources().getStringArray(R.array.arrayfile1_4);
		else if(assetPath.equals("e1_hyung"))
			subFile = getResources().getStringArray(R.array.arrayfile1_5);
		else if(assetPath.equals("f1_hyungsasosong"))
			subFile = getResources().getStringArray(R.array.arrayfile1_6);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("원하는 파일을 선택하세요");
		builder.setSingleChoiceItems(subFile,-1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which indexes the label list but picks from allList, the real file
						// names, so label i must describe file i.
						fileName = allList[which];
					}
		});
		builder.setNeutralButton("확인", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){ 
				// Without a selection, fileName keeps its previous value, null before any pick, and
				// the open fails with a message.
				readAssetTxt();
		}	
		});
		builder.show();				
}
	private void readAssetTxt() {
		InputStream is = null;
		AssetManager assetManager = getAssets();
		try {
		is = assetManager.open("contents/"+cSub + "/"+assetPath+"/"+fileName);
		readStream(is);		
		} catch (IOException e) {
			showMsg("파일을 열 수 없습니다.");
		} finally {
		try {
		if(is != null)
		is.close();
		} catch (IOException e) {
		}
		}
	}
	
	private void readStream(InputStream is) {
		BufferedReader br = null;
		// A "\n" is appended after each line, so the text ends with a newline. An empty file gives
		// "".
		StringBuffer sb = new StringBuffer();
		try {
		br = new BufferedReader(new InputStreamReader(is));
		String line = null;
		while((line = br.readLine()) != null){
		sb.append(line + "\n");
		}
		// If reading fails, fileText keeps its previous value and Main is still started with it.
		fileText = sb.toString();
		} catch(IOException e) {
		} finally {
		try {
		if(br != null)
		br.close();
		} catch(IOException e) {
		}
		}
		// Main receives the text under "list1", and this activity closes.
		Intent it = new Intent(SubDir.this,Main.class);
		it.putExtra("list1",fileText);
		startActivity(it);
		finish();
	}
	
	private void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	void showMsg(String msg, int option) {
		Toast.makeText(this, msg, option).show();
	}
}
