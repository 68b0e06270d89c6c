package androidx.preference;

/** Stand-in for androidx PreferenceCategory: a titled group; its preferences hide with it. */
public class PreferenceCategory extends Preference {
}
