/*
 * Static helpers that store the app settings and the test history in the "EyeApp" storage. Each
 * call builds a fresh provider, so no state is held between calls. Saving settings with
 * SaveAppInfoAndLog also appends the last test to the history, trims it to a bounded length and
 * derives whether statistics can be shown.
 */
package andrei.brusentcov.eyecheck.data;

import andrei.brusentcov.common.android.AndroidStorageProvider;

import android.content.Context;

public class Data {

	public static boolean isPro = true;
	
	/**
	 * Upper bound on stored tests; the oldest entry is dropped once this is exceeded.
	 */
	public static final int MAX_LOG_LENGTH = 2000;
	public static final String PREF_NAME = "EyeApp";
	public static final String APP_INFO_KEY = "ApplicationInfo";	
	public static final String EYE_TEST_LOG_KEY = "EyeTestLog";
	
	public static AndroidStorageProvider GetProvider(Context context){
		return new AndroidStorageProvider(context, PREF_NAME);
	}
	
	public static AppInfo GetAppInfo(Context context) {
		return GetProvider(context).get(APP_INFO_KEY, AppInfo.class);
	}	
	
	/**
	 * info.LastTest must be non-null. An empty test (both eyes 0) is not logged, but the flag is
	 * still recomputed from the existing log.
	 */
	public static boolean SaveAppInfoAndLog(Context context, AppInfo info){
		
		EyeTest test = info.LastTest;
		EyeTestArrayList log = EyeTestLog(context);
		if (test.hasResults()){
			log.add(test);		
			// At most one entry is added per call, so dropping one oldest entry keeps a log of
			// 2000 at 2000.
			if (log.size()> MAX_LOG_LENGTH)
				log.remove(0);		
			
			SaveEyeTestLog(context, log);
		}
		// Needs at least three logged tests: 2 gives false, 3 gives true.
		info.CanShowStatistics = log.size()>2;
		
		return GetProvider(context).put(APP_INFO_KEY, info);
	}
	
	public static boolean SaveAppInfo(Context context, AppInfo info){
		
		return GetProvider(context).put(APP_INFO_KEY, info);
	}
	
	public static EyeTestArrayList EyeTestLog(Context context) {
		
		EyeTestArrayList result = GetProvider(context).get(EYE_TEST_LOG_KEY, EyeTestArrayList.class);
		// A missing log is treated as empty, so callers can always add to the result.
		if (result == null)
			result = new EyeTestArrayList();
				
		return result;
	}
	
	public static boolean SaveEyeTestLog(Context context, EyeTestArrayList log){
		
		return GetProvider(context).put(EYE_TEST_LOG_KEY, log);
	}
	
}
