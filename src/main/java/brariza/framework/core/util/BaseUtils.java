package brariza.framework.core.util;

import java.util.Locale;

/**
 * Small helpers that the framework's beans and managers share.
 */
public class BaseUtils {

	private BaseUtils() {
	}

	/**
	 * Turns a locale code such as "ko_KR", "en" or "ja_JP_JP" into its Locale.
	 * @param localeStr locale code; null gives null
	 * @return the Locale of the code
	 */
	public static Locale asLocale(String localeStr) {
		if (localeStr == null) {
			return null;
		}
		String[] parts = localeStr.split("_", 3);
		if (parts.length == 1) {
			return new Locale(parts[0]);
		} else if (parts.length == 2) {
			return new Locale(parts[0], parts[1]);
		}
		return new Locale(parts[0], parts[1], parts[2]);
	}

	/**
	 * @return the default locale of this JVM
	 */
	public static Locale getDefaultLocale() {
		return Locale.getDefault();
	}

	/**
	 * Tells whether a value is the given code of a code group.
	 * @param codeGroup code group, such as "SKF0002"
	 * @param code      the code looked for, such as "1"
	 * @param value     the value to compare; null is never a code
	 * @return true when the value is that code
	 */
	public static boolean compareCode(String codeGroup, String code, String value) {
		return value != null && value.equals(code);
	}
}
