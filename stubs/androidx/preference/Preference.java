package androidx.preference;

/**
 * Stand-in for androidx Preference: key, title, summary, visibility and the click listener;
 * PreferenceFragmentCompat builds these from xml and shows the visible ones.
 */
public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public String key;
    public CharSequence title;
    public CharSequence summary;
    public PreferenceCategory parent;
    private boolean visible = true;
    private OnPreferenceClickListener clickListener;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Shown only when it and the category holding it are visible. */
    public boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    public void performClick() {
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }
}
