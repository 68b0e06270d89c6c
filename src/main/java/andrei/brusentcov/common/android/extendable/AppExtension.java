/*
 * Abstract base that holds a host App and leaves ID, default data and data-holder needs to
 * subclasses.
 */
package andrei.brusentcov.common.android.extendable;

public abstract class AppExtension
{
	protected App Host;
	
	public void SetHost(App host)
	{
		// A null host is ignored, so a host set earlier stays in place.
		if ( host != null )
			Host = host;
	}
	
	public void onCreate()
	{
	}
	
	public abstract int GetID();
	public abstract Object CreateDefaultDataObject(); 
	public abstract boolean RequiresDataHolder();
}
