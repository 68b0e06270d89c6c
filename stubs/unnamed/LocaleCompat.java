package unnamed;

import android.os.LocaleList;

/** Stand-in for androidx LocaleListCompat: wraps the platform LocaleList. */
public final class LocaleCompat {
    public static final class Impl {
        public final LocaleList localeList;

        Impl(LocaleList localeList) {
            this.localeList = localeList;
        }
    }

    public final Impl impl;

    private LocaleCompat(LocaleList localeList) {
        impl = new Impl(localeList);
    }

    public static LocaleCompat wrap(LocaleList localeList) {
        return new LocaleCompat(localeList);
    }
}
