package andrei.brusentcov.common.android;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON serialization for the storage provider.
 */
public class GsonProcessor {

	private final Gson gson = new Gson();

	/**
	 * Returns null when data cannot be serialized.
	 */
	public String GsonSerialize(Object data) {
		try {
			return gson.toJson(data);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Returns null for null text or text that is not JSON of type t.
	 */
	public <T> T GsonDeserialize(String strData, Type t) {
		if (strData == null)
			return null;
		try {
			return gson.fromJson(strData, t);
		} catch (Throwable e) {
			return null;
		}
	}
}
