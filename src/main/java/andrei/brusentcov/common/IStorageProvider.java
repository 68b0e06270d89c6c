package andrei.brusentcov.common;

import java.lang.reflect.Type;

/**
 * Keyed storage of objects.
 */
public interface IStorageProvider {

	/**
	 * Stores data under key. Returns false when data could not be stored.
	 */
	boolean put(String key, Object data);

	/**
	 * Returns the object stored under key as type t, or null when nothing is stored.
	 */
	<T> T get(String key, Type t);
}
