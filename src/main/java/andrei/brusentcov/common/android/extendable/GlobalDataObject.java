/*
 * Maps int keys to objects in a SparseArray that is created on the first Get or Put. A key that
 * was never put gives null.
 */
package andrei.brusentcov.common.android.extendable;

import android.util.SparseArray;

public class GlobalDataObject
{
	SparseArray<Object> data;
	
	public Object Get(int key)
	{
		if (data == null)
		{
			data = new SparseArray<Object>();
		}
		
		return data.get(key);
	}
	
	public void Put(int key, Object obj)
	{
		if (data == null)
		{
			data = new SparseArray<Object>();
		}
		data.put(key, obj);
	}
}
