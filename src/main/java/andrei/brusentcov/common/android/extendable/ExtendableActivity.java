/*
 * Relays every listed Activity callback to each added Extension in insertion order, always after
 * the superclass version has run. The activity owns the extension list and keeps no other state.
 * An extension receives only the callbacks that fire after it was added, so one added after
 * onCreate never sees onCreate. Menu selection is the one callback whose result combines the
 * extensions' answers.
 */
package andrei.brusentcov.common.android.extendable;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Extendable implementation of Activity class
 */
public class ExtendableActivity extends Activity
{
	/**
	 * Duplicates are not rejected, so an extension added twice receives each callback twice.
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
		// The superclass runs first, so the Activity's own onCreate has finished before any
		// extension runs.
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
		// Extensions write into the same Bundle after the framework has stored its own state.
		super.onSaveInstanceState(outState);
		
		for ( Extension ext : extensions )
		{
			ext.onSaveInstanceState(outState);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Extensions run after the Activity's own onDestroy has returned.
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
			// The |= operator does not short-circuit, so every extension still sees the item after
			// an earlier one has claimed it.
			isSelected |= ext.onOptionsItemSelected(item);
		}
		
		// The superclass handles the item only when no extension claimed it. For example, answers
		// of false, true and false give true, and super is skipped.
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
