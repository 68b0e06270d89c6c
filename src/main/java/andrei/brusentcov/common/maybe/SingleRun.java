/*
 * Runs the subclass's Run at most once per instance; later DoRun calls do nothing.
 */
package andrei.brusentcov.common.maybe;

public abstract class SingleRun {
	boolean wasRun = false;
	
	public void DoRun()
	{
		if(! wasRun)
		{
			wasRun = true;
			
			Run();
		}
	}

	protected abstract void Run(); 
	
}
