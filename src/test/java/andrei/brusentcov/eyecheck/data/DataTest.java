/*
 * Checks how Data saves the last test and the log. Results with a score are appended, and a test
 * without one is kept only as the last test. The log is trimmed to MAX_LOG_LENGTH from the oldest
 * end, and statistics are allowed once three entries are logged.
 */
package andrei.brusentcov.eyecheck.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    final Application app = RuntimeEnvironment.getApplication();

    static EyeTest test(int left, int right) {
        EyeTest t = new EyeTest();
        t.Left = left;
        t.Right = right;
        t.Date = new java.util.Date();
        return t;
    }

    @Test
    public void resultsAreLoggedAndStatisticsNeedThreeOfThem() {
        AppInfo info = new AppInfo();
        for (int i = 1; i <= 3; i++) {
            info.LastTest = test(10 * i, 0);
            Data.SaveAppInfoAndLog(app, info);
            // The flag stays false after the first and second saves, and the third save turns it
            // on.
            assertEquals(i > 2, Data.GetAppInfo(app).CanShowStatistics);
        }
        // A test without a score is remembered as the last one but not logged.
        info.LastTest = test(0, 0);
        Data.SaveAppInfoAndLog(app, info);
        EyeTestArrayList log = Data.EyeTestLog(app);
        // The 0/0 test leaves the log at three entries, the last being the 30 from the third save.
        assertEquals(3, log.size());
        assertEquals(30, log.get(2).Left);
        assertFalse(Data.GetAppInfo(app).LastTest.hasResults());
    }

    @Test
    public void logKeepsTheNewestEntries() {
        EyeTestArrayList log = new EyeTestArrayList();
        for (int i = 0; i < Data.MAX_LOG_LENGTH; i++)
            log.add(test(i == 0 ? 1 : 50, 0));
        Data.SaveEyeTestLog(app, log);

        AppInfo info = new AppInfo();
        info.LastTest = test(0, 77);
        Data.SaveAppInfoAndLog(app, info);
        log = Data.EyeTestLog(app);
        assertEquals(Data.MAX_LOG_LENGTH, log.size());
        // Adding one more entry to a full log drops the oldest: index 0 is now a 50, and the new
        // 77 is last.
        assertEquals(50, log.get(0).Left);
        assertEquals(77, log.get(log.size() - 1).Right);
        assertTrue(Data.GetAppInfo(app).CanShowStatistics);
    }

    @Test
    public void fullScoreSignHasNoPadding() {
        // 100 fills all three characters, so there is no leading space.
        assertEquals("100 %", test(100, 0).GetLeftSign());
    }
}
