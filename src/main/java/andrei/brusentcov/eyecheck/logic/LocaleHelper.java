package andrei.brusentcov.eyecheck.logic;

import java.util.Locale;

public class LocaleHelper {
	
	/**
	 * True only for the exact English (US) language-and-country pair.
	 */
	public static boolean isUSA(){
		return Locale.getDefault().equals(Locale.US);
	}
}
