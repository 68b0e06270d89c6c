/*
 * Does the same relaying as the plain-activity variant, but on a support-library FragmentActivity.
 * Each overridden callback calls the superclass first and then each added Extension in insertion
 * order. The activity owns the extension list and keeps no other state. An extension added after a
 * callback has fired misses that call, and menu selection is the only callback whose result
 * depends on the extensions.
 */
package andrei.brusentcov.common.android.extendable;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Extendable implementation of FragmentActivity class
 */
public class ExtendableFragmentActivity extends FragmentActivity
{
	/**
	 * Insertion order is the dispatch order, and duplicate entries are kept.
	 */
	private final ArrayList<Extension> extensions = new ArrayList<Extension>();
	
	/**
	 * Adds extension to the class
	 * @param ext - extension to add
	 */
	protected void AddExtension(Extension ext)
	{
		extensions.add(ext);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The superclass onCreate runs before any extension's onCreate.
		super.onCreate(savedInstanceState);
		
		for ( Extension ext : extensions )
		{
			ext.onCreate(savedInstanceState);
		}
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		for ( Extension ext : extensions )
		{
			ext.onStart();
		}
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		for ( Extension ext : extensions )
		{
			ext.onStop();
		}
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		
		for ( Extension ext : extensions )
		{
			ext.onRestart();
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		for ( Extension ext : extensions )
		{
			ext.onResume();
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		for ( Extension ext : extensions )
		{
			ext.onPause();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		super.onActivityResult(requestCode, responseCode, intent);
		
		for ( Extension ext : extensions )
		{
			ext.onActivityResult(requestCode, responseCode, intent);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The framework stores its state in outState before the extensions add theirs.
		super.onSaveInstanceState(outState);
		
		for ( Extension ext : extensions )
		{
			ext.onSaveInstanceState(outState);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		for ( Extension ext : extensions )
		{
			ext.onDestroy();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		for ( Extension ext : extensions )
		{
			ext.onNewIntent(intent);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean isSelected = false;
		
		for ( Extension ext : extensions )
		{
			// Every extension is asked even after one returns true, because |= does not
			// short-circuit.
			isSelected |= ext.onOptionsItemSelected(item);
		}
		
		// With no extensions, or all of them answering false, the choice falls to the superclass.
		return 	isSelected ? true : super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		for ( Extension ext : extensions )
		{
			ext.onConfigurationChanged(newConfig);
		}
	}
}
