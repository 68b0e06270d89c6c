package andrei.brusentcov.common.android;

/**
 * Store links of an app, in the order to try them.
 */
public class StoreLinks {

	/**
	 * The store app's own link first, then the web page for devices without the store app.
	 */
	public static String[] getLinks(String appId) {
		return new String[] {
				"market://details?id=" + appId,
				"https://play.google.com/store/apps/details?id=" + appId };
	}
}
