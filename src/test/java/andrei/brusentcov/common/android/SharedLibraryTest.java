/*
 * Robolectric tests for shared Android helpers: drawing text into a bitmap, cropping empty pixels,
 * forwarding saved state to activity extensions, and reading a picked image. NATIVE graphics mode
 * is needed so drawn and decoded bitmaps hold real pixels that hasContent and the size checks can
 * inspect.
 */
package andrei.brusentcov.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.common.android.extendable.ExtendableActivity;
import andrei.brusentcov.common.android.extendable.ExtendableFragmentActivity;
import andrei.brusentcov.common.android.extendable.Extension;
import andrei.brusentcov.common.android.extendable.extensions.ImagePickerExtension;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedLibraryTest {

    /**
     * Returns true at the first pixel that is not fully transparent; a blank bitmap has every
     * pixel scanned and gives false.
     */
    static boolean hasContent(Bitmap bmp) {
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                if (bmp.getPixel(x, y) != Color.TRANSPARENT) return true;
            }
        }
        return false;
    }

    @Test
    public void textIsDrawnInsideItsBitmap() {
        // Asserts only that some pixel was drawn, not the text's size or placement.
        Bitmap text = BitmapHelpers.drawTextToBitmap(RuntimeEnvironment.getApplication(), "Check your eyes", 20);
        assertTrue(hasContent(text));
    }

    @Test
    public void cropKeepsTheEdgeRowAndColumnAndLeavesAnEmptyBitmap() {
        // A new 3 by 3 bitmap is fully transparent, so setting only the top-left pixel should crop
        // to a 1 by 1 bitmap holding that black pixel.
        Bitmap bmp = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bmp.setPixel(0, 0, Color.BLACK);
        Bitmap cropped = BitmapHelpers.CropEmptyPixels(bmp);
        assertEquals(1, cropped.getWidth());
        assertEquals(1, cropped.getHeight());
        assertEquals(Color.BLACK, cropped.getPixel(0, 0));

        Bitmap empty = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        // A bitmap with nothing drawn comes back as the same instance rather than as a zero-size
        // bitmap.
        assertSame(empty, BitmapHelpers.CropEmptyPixels(empty));
    }

    /**
     * These hosts are public static with no-argument constructors so Robolectric can create them;
     * the extension is added in the constructor, before any lifecycle call.
     */
    public static class SavingActivity extends ExtendableActivity {
        public SavingActivity() {
            AddExtension(new SavingExtension());
        }
    }

    public static class SavingFragmentActivity extends ExtendableFragmentActivity {
        public SavingFragmentActivity() {
            AddExtension(new SavingExtension());
        }
    }

    /**
     * Writes a marker into the saved state so the test can see the host forwarded
     * onSaveInstanceState to its extensions.
     */
    static class SavingExtension extends Extension {
        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putBoolean("saved", true);
        }
    }

    @Test
    public void extensionsSaveTheirState() {
        Bundle state = new Bundle();
        Robolectric.buildActivity(SavingActivity.class).setup().saveInstanceState(state);
        assertTrue(state.getBoolean("saved"));
        // A fresh bundle for the fragment activity keeps the first activity's flag from passing
        // the second check.
        state = new Bundle();
        Robolectric.buildActivity(SavingFragmentActivity.class).setup().saveInstanceState(state);
        assertTrue(state.getBoolean("saved"));
    }

    @Test
    public void aPickWithoutACursorIsStillReadFromTheStream() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap[] picked = new Bitmap[1];
        // The callback stores the decoded bitmap in a one-element array, which the lambda can
        // write to.
        ImagePickerExtension picker = new ImagePickerExtension(host, bmp -> picked[0] = bmp);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG encoded in memory serves as the picked image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://picker.test/images/1");
        // Only an input stream is registered for the URI, with no query cursor, so the picker has
        // to read the stream directly.
        shadowOf(host.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        picker.onActivityResult(ImagePickerExtension.REQ_CODE_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(uri));
        assertNotNull(picked[0]);
        // Width 4 shows the bytes were actually decoded, not merely that some bitmap came back.
        assertEquals(4, picked[0].getWidth());
    }
}
