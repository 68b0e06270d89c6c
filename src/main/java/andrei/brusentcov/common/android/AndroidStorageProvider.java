package andrei.brusentcov.common.android;

import andrei.brusentcov.common.IStorageProvider;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/**
 * Base implementation of storage provider
 * 
 */
@SuppressWarnings("unused")
public class AndroidStorageProvider implements IStorageProvider {

    private final GsonProcessor gsonProcessor = new GsonProcessor();

    private final SharedPreferences settings;

    public final Context context;

    /**
     * Creates new storage provider
     * 
     * @param context
     *            - context
     * @param PreferensesName
     *            - name of common preferences group
     */
    public AndroidStorageProvider(Context context, String PreferensesName) {
        this.context = context;
        settings = context.getSharedPreferences(PreferensesName, Context.MODE_PRIVATE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * andrei.brusentcov.common.IStorageProvider#put(java.lang.String,
     * java.lang.Object)
     */
    @Override
    public boolean put(String key, Object data) {
        SharedPreferences.Editor prefEditor = settings.edit();
        // The old value is removed first, so a failed serialization leaves the key absent rather
        // than stale.
        prefEditor.remove(key);

        boolean result = true;
        String strData = gsonProcessor.GsonSerialize(data);

        // The pending removal is still committed, so after a null serialization the key is gone
        // and put returns false.
        if (strData == null) {
            result = false;
            prefEditor.commit();
        } else {
            prefEditor.putString(key, strData);
            prefEditor.commit();
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see andrei.brusentcov.common.IStorageProvider#get(java.lang.String,
     * java.lang.reflect.Type)
     */
    @Override
    public <T> T get(String key, Type t) {
        // A missing key passes null on to GsonDeserialize.
        String strData = settings.getString(key, null);
        return gsonProcessor.GsonDeserialize(strData, t);
    }

    /**
     * Puts typed integer into preferences
     * 
     * @param key
     *            - key
     * @param value
     *            - value
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.remove(key);
        prefEditor.putInt(key, value);
        prefEditor.commit();
    }

    /**
     * Gets typed integer from preferences
     * 
     * @param key
     *            - key
     * @return - value
     */
    public int getInt(String key) {
        // A missing key reads as 0, which looks the same as a stored 0.
        return settings.getInt(key, 0);
    }

    /**
     * Puts typed string into preferences
     * 
     * @param key
     *            - key
     * @param value
     *            - value
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.remove(key);
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    /**
     * * Gets typed string from preferences
     * 
     * @param key
     *            - key
     * @return - value
     */
    public String getString(String key) {
        // A missing key reads as an empty string, never null.
        return settings.getString(key, "");
    }
}
