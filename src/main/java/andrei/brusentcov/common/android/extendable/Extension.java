/*
 * Base for activity extensions. Each hook is a no-op that the extendable activity classes call
 * after their own superclass step, so subclasses override only the hooks they need.
 */
package andrei.brusentcov.common.android.extendable;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Basic class for Activities and FragmentActivities extensions
 */
public abstract class Extension
{
	@SuppressWarnings("unused")
	public void onCreate(Bundle savedInstanceState){}
	@SuppressWarnings("unused")
	public void onStart(){}
	@SuppressWarnings("unused")
	public void onStop(){}
	@SuppressWarnings("unused")
	public void onRestart(){}
	@SuppressWarnings("unused")
	public void onResume(){}
	@SuppressWarnings("unused")
	public void onPause(){}
	@SuppressWarnings("unused")
	public void onActivityResult(int requestCode, int responseCode, Intent intent){}
	@SuppressWarnings("unused")
	public void onDestroy(){}
	@SuppressWarnings("unused")
	public void onNewIntent(Intent intent){}
	/**
	 * Returning true marks the item as handled, and the host then skips its superclass handling.
	 * The default false leaves that handling to others.
	 */
	@SuppressWarnings("unused")
	public boolean onOptionsItemSelected(MenuItem item){return false;}
	@SuppressWarnings("unused")
	public void onSaveInstanceState(Bundle outState){}
	@SuppressWarnings("unused")
	public void onConfigurationChanged(Configuration newConfig){}
}
