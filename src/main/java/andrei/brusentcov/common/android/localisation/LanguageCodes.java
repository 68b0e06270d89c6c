package andrei.brusentcov.common.android.localisation;

import java.util.Locale;

public class LanguageCodes {

	/**
	 * The phone's language code, e.g. "en" or "ru".
	 */
	public static String GetPhoneLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
