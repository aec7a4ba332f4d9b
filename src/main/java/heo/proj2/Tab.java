/*
 * Builds a two-tab screen. The first tab, tagged "tag", hosts Category, and the second, tagged
 * "tab2", hosts CategoryUser; each is started through its intent.
 */
package heo.proj2;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class Tab extends TabActivity {
	TabHost mTab;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TabHost tabHost = getTabHost();
		
		tabHost.addTab(tabHost.newTabSpec("tag").setIndicator("목록",getResources().getDrawable(R.drawable.list2)).setContent(new  Intent(this,Category.class)));
		
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("내목록",getResources().getDrawable(R.drawable.list1)).setContent(new  Intent(this,CategoryUser.class)));
	}
}
