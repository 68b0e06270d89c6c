/*
 * Plain settings record saved under one key, holding reminder mode, last test and statistics and
 * prompt flags.
 */
package andrei.brusentcov.eyecheck.data;

public class AppInfo {

	/**
	 * Values for NotificationsFlag; the scheduler sets reminders for DAYLY (1) and WEEKLY (2) and
	 * cancels them for any other value.
	 */
	public static final int NotificationsFlag_NO = 0;
	public static final int NotificationsFlag_DAYLY = 1;
	public static final int NotificationsFlag_WEEKLY = 2;

	public boolean LikeWasShown;
	public EyeTest LastTest;
	public int NotificationsFlag;
	public boolean CanShowStatistics;
	
}
