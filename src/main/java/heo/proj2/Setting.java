/*
 * Shows a one-row settings list. Picking the row opens a dialog of four font sizes, and tapping a
 * size stores its index in the static fontSize, which Tview reads when it sizes its text. The back
 * button goes to Proj02.
 */
package heo.proj2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Setting extends Activity {
	/**
	 * Static, so the choice outlives this activity and Tview reads it directly without an intent
	 * extra. The index follows the order of the dialog's choices.
	 */
	public static int fontSize=1; // 0: 작게, 1: 보통, 2: 약간 크게, 3: 크게
	ArrayList<String> items ;
	
	 @Override
     public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.category);

		 items = new ArrayList<String>() ;
         items.add("1. 폰트 크기 바꾸기" ) ;
     
        final ArrayAdapter<String> adapter = new 
        	       ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);

        ListView list = findViewById(R.id.ListView01);
        list.setAdapter(adapter);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(mClickListener);
      
	 }
	 
	 AdapterView.OnItemClickListener mClickListener = new AdapterView.OnItemClickListener() {

	      // Every row, whatever its position, opens the same dialog, and the list has only one
	      // row.
	      public void onItemClick(AdapterView parent, View view, int position, long id) {
	          dialog();
	         }
	 };
	 
	 
	 public void dialog(){
		 final String[] fonts = new String[] {"작게","보통","약간 크게","크게"};
	         
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Font Size");
		 // Passing -1 leaves no row checked, even when fontSize already holds a choice. The value
		 // is stored on the tap itself, so both 확인 and 취소 close the dialog without undoing it. For
		 // example, tapping "크게" sets fontSize to 3.
		 builder.setSingleChoiceItems(fonts,-1,
		    		new DialogInterface.OnClickListener() {
		    			public void onClick(DialogInterface dialog, int which) {
		    				fontSize = which;
		    			
		    			}
		     	});
		 builder.setNeutralButton("확인", new DialogInterface.OnClickListener(){
		    		public void onClick(DialogInterface dialog, int which){ 
		    		}
		     	});
		 builder.setNegativeButton("취소", null);
		 builder.show();		
		 }
	    
	 	/**
	 	 * Starts Proj02 and finishes this activity, in place of the default back step.
	 	 */
	 	public void onBackPressed() {
		 Intent intent = new Intent(this, Proj02.class);
		 startActivity(intent);
		 finish();
	}
	 private void showMsg(String msg) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	 
}
