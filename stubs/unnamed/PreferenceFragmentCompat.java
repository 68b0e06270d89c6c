package unnamed;

import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Stand-in for androidx PreferenceFragmentCompat: onCreate calls onCreatePreferences; the xml's
 * Preference and PreferenceCategory elements (android:key, android:title, android:summary) become
 * Preference objects, and the view shows each shown one as a row; a row click clicks it.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final ArrayList<Preference> preferences = new ArrayList<>();

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreatePreferences(savedInstanceState, null);
    }

    /**
     * rootKey is ignored and calls append, where androidx replaces the screen.
     */
    public final void setPreferencesFromResource(int preferencesResId, String rootKey) {
        PreferenceCategory category = null;
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG && parser.getName().equals("PreferenceCategory")) {
                    // Any closing category drops back to no parent, so nested categories lose
                    // their outer one, unlike androidx.
                    category = null;
                } else if (type == XmlPullParser.START_TAG && !parser.getName().equals("PreferenceScreen")) {
                    Preference preference = parser.getName().equals("PreferenceCategory") ? new PreferenceCategory() : new Preference();
                    preference.key = parser.getAttributeValue(ANDROID, "key");
                    // Only resource references are read; a literal title or summary gives null,
                    // where androidx uses the text.
                    preference.title = text(parser, "title");
                    preference.summary = text(parser, "summary");
                    preference.parent = category;
                    if (preference instanceof PreferenceCategory) {
                        category = (PreferenceCategory) preference;
                    }
                    preferences.add(preference);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the preferences", e);
        }
    }

    private CharSequence text(XmlResourceParser parser, String attribute) {
        int resId = parser.getAttributeResourceValue(ANDROID, attribute, 0);
        return resId == 0 ? null : getResources().getText(resId);
    }

    @SuppressWarnings("unchecked")
    public final <T extends Preference> T findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.key)) {
                return (T) preference;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (Preference preference : preferences) {
            if (preference.isShown()) {
                TextView row = new TextView(inflater.getContext());
                row.setText(preference.summary == null ? preference.title : preference.title + "\n" + preference.summary);
                row.setPadding(padding, padding, padding, padding);
                if (preference instanceof PreferenceCategory) {
                    row.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    row.setOnClickListener(v -> preference.performClick());
                }
                list.addView(row);
            }
        }
        return list;
    }
}
