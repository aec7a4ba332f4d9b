package heo.proj2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Lists the names from R.array.contentList1; a click sends the asset name at the same position to
 * SubDir and closes this screen.
 */
public class Category extends Activity
{
	String assetPath;
	private static final String EX_PATH = Environment
	.getExternalStorageDirectory().getAbsolutePath();
	static final String path1 = EX_PATH + "/download/sng/"; //사용자가 파일을 넣는 곳
	String fileName;
	String cItem; //listview가 Click되면 그 text 값을 나타낸다.
	ArrayAdapter adapter;
	private ListView lv;
	//assets 의 변수값을 포함한다.
	String[] alist = new String[0];
	String value_test;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category);

		// 선언해 둔것들을 xml파일과 연결시키고 import 시킨다.
		lv = findViewById(R.id.ListView01);
		
		//assets 폴더에서 읽고자 하는 파일들의 variable 값들을 가져온다.
		readDirectory();
		// readDirectory runs first so alist is filled before any click can index it.
		simpleList();
	}

	void simpleList() // 그냥 메뉴 출력
	{
		//리소스 배열의 목록을 출력.
		adapter = ArrayAdapter.createFromResource(this,
				R.array.contentList1, android.R.layout.simple_list_item_1);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 클릭된 위치의 assets 항목을 SubDir로 넘긴다.
				cItem = alist[position];

				// The shown list and alist are matched only by index, so contentList1 and
				// assets/contents must list items in the same order.
				Intent it = new Intent(Category.this, SubDir.class);
				it.putExtra("cSub", cItem);
				startActivity(it);
				finish();
			}
		});
	}

	private void readDirectory() {  // assets 에서 file을 읽고자 할때 사용
		AssetManager assetManager = getAssets();
		try {
			// On IOException alist keeps its empty array.
			alist = assetManager.list("contents");
		} catch (IOException e) {

		}

	}

	private void showMsg(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	void showMsg(String msg, int option) {
		Toast.makeText(this, msg, option).show();
	}

}
