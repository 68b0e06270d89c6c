/*
 * Launches one activity in a Robolectric run and reports what it shows. start() builds the intent
 * from system properties and seeds stored results before the activity is built. It then lets the
 * main looper run for a second, prints the visible texts through printTexts and draws the decor
 * view into a PNG.
 */
package andrei.brusentcov;

import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.eyecheck.data.EyeTest;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ResultsDbHelper;

/**
 * Starts the app under Robolectric: the launcher activity, or the declared activity named by the
 * system property "activity". With the property "results" set to N, N test results are saved
 * first, as the finished eye tests of both generations save them; the property "nav" names a
 * navigation destination id (e.g. nav_history) that the launcher opens. Prints the texts on
 * screen and saves a PNG of the window to target/screens/. Run it with:
 * mvn test -Dtest=StartApp [-Dactivity=class.Name] [-Dresults=N] [-Dnav=nav_history]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent;
        // Without the activity property, the launcher intent from the package manager is used, and
        // its class name is read back so the reflection and the PNG name below work the same
        // either way.
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        String nav = System.getProperty("nav", "");
        if (!nav.isEmpty()) {
            // The id name is resolved against the app's own package; an unknown name gives 0,
            // which is still passed on as the extra.
            intent.putExtra("nav", RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(nav, "id", RuntimeEnvironment.getApplication().getPackageName()));
        }
        // Results are written before the activity is created, so its first screen reads them; the
        // default of 0 writes nothing.
        saveResults(Integer.getInteger("results", 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper for a second runs posted work and delayed tasks due within that
        // time before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(root);

        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode lets draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name combines the activity class with the nav name, so runs for different
        // destinations don't overwrite each other.
        File png = new File("target/screens/" + type.getSimpleName() + (nav.isEmpty() ? "" : "-" + nav) + ".png");
        // Creates target/screens when it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== PNG: " + png.getAbsolutePath());
    }

    /**
     * Each result goes to two stores: through Data.SaveAppInfoAndLog with the shared AppInfo, and
     * as a row in the RESULTS table.
     */
    static void saveResults(int count) {
        AppInfo info = new AppInfo();
        for (int i = 0; i < count; i++) {
            info.LastTest = new EyeTest();
            // Dates run one day apart from count days ago up to one day ago; for count 3, i = 0
            // gives three days back and i = 2 gives one.
            info.LastTest.Date = new Date(System.currentTimeMillis() - (count - i) * 86_400_000L);
            // Left scores stay in 50..99 and right scores in 40..99; for example, i = 8 gives left
            // 50 + 56 % 50 = 56 and right 40 + 88 % 60 = 68.
            info.LastTest.Left = 50 + (i * 7) % 50;
            info.LastTest.Right = 40 + (i * 11) % 60;
            // The same AppInfo object is saved each round, with LastTest replaced just before the
            // save.
            Data.SaveAppInfoAndLog(RuntimeEnvironment.getApplication(), info);
            ContentValues row = new ContentValues();
            row.put("DATE", info.LastTest.Date.getTime());
            row.put("LEFT", info.LastTest.Left);
            row.put("RIGHT", info.LastTest.Right);
            // SQLite stores the boolean false as 0.
            row.put("IS_USER_INPUT", false);
            // A helper is opened per row, and try-with-resources closes it after the insert.
            try (ResultsDbHelper helper = new ResultsDbHelper(RuntimeEnvironment.getApplication())) {
                helper.getWritableDatabase().insert("RESULTS", null, row);
            }
        }
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Texts print in depth-first layout order; TextViews with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
