/*
 * Lists the files in the external download/sng folder and, when one is tapped, reads it as text
 * and opens Main with that text under the "list1" extra, closing this screen. readDirectory fills
 * children before the adapter is built. The click listener looks up the tapped name in that same
 * array by position.
 */
package heo.proj2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class CategoryUser extends Activity {
	String[] children; 
	private  ListView lv; 
	private static final String EX_PATH = Environment 
			.getExternalStorageDirectory().getAbsolutePath();
	static final String path1 = EX_PATH + "/download/sng/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category);
		// Must run first, because the adapter below is built from children.
		readDirectory(path1);
	
		try{
			ArrayAdapter<String> aad = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, children);
			lv = findViewById(R.id.ListView01); 
			lv.setAdapter(aad);
			lv.setOnItemClickListener(mItemClickListener);
		}catch(NullPointerException e){
			// children stays null when the folder is missing or empty. A NullPointerException
			// while building the list lands here and shows the add-files toast instead.
			showMsg("파일이 없습니다. 파일을 입력해 주세요^^");
			
		}

	}
	
	/**
	 * children ends as the folder's entry names. If path is not a directory, or the folder is
	 * empty and the loop body never runs, children keeps its earlier value, which is null at
	 * first.
	 */
	private void readDirectory(String path) { 
		File f = new File(path); 
		if (f.isDirectory()) {
			for (int i = 0; i < f.list().length; i++)
				children = f.list(); 
		}
	}
	private String userFileName;
	//  사용자가 선택한 listView에 있는 파일들을 선택시  아래와 같은 걸 보여준다.
	AdapterView.OnItemClickListener mItemClickListener = 
		new AdapterView.OnItemClickListener() 
		{ 
			public void onItemClick( 
					AdapterView<?> parent, View view, 
					int position, long id) 
			{ 
				// position indexes children, the same array the adapter shows.
				userFileName= children[position]; 
				showMsg("''"+userFileName+"''" + "가 선택되었습니다.");
				read(userFileName);
			} 
		}; 
		
		private void showMsg(String message)
		{
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
		void showMsg(String msg, int option) 
		{
			Toast.makeText(this, msg, option).show(); 
		}
		private String fileText;
		public void read(String fileName) 
		{
			BufferedReader br = null;
			StringBuilder sb = new StringBuilder();
			try
			{//사용자가 list에서 선택한 파일을 읽어 Main 화면으로 넘긴다.
				// The path is built by plain concatenation, so path1 must end with "/"; the reader
				// buffers 512 chars.
				br = new BufferedReader(new InputStreamReader( 
						new FileInputStream(CategoryUser.path1 + fileName)), 512);
				while (true)
				{
					String line = br.readLine();
					if (line == null) 
					{
						// fileText is set only when the end of file is reached; every line gets
						// "\n", so lines "a","b" give "a\nb\n".
						this.fileText = sb.toString();
						break;
					}
					sb.append(line + "\n");
				}
			}
			catch (IOException e)
			{
				showMsg("파일을 읽을 수 없습니다.");
				return;
			}
			finally
			{
				if (br != null)
				{
					try
					{
						br.close();
					}
					catch (IOException e)
					{
					}
				}
			}
			// After an IOException the catch has returned, so Main starts only with text read whole.
			Intent it = new Intent(this, Main.class);
			it.putExtra("list1", this.fileText);
			startActivity(it);
			finish();

		}
	

}
