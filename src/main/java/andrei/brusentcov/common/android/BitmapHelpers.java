package andrei.brusentcov.common.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helper functions
 * 
 */
@SuppressWarnings("deprecation")
public class BitmapHelpers {
    /**
     * Deforms bitmap to fit new sizes. Automatically recycles source bitmap.
     * 
     * @param bmp
     *            - source bitmap
     * @param width
     *            - desired width
     * @param height
     *            - desired height
     * @return - deformed bitmap
     */
    public static Bitmap Fit(Bitmap bmp, int width, int height) {

        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

        // Takes a top-left region of the source with the target's aspect ratio and scales it to
        // width x height.
        double destRatio = width / (double) height;
        int sourceWidth = bmpWidth;
        int sourceHeight = (int) (sourceWidth / destRatio);

        // Full width would need more rows than the bitmap has, so height is clamped and width
        // derived. Example: 400x300 source to 200x200 gives ratio 1.0 and sourceHeight 400,
        // clamped to 300, so the top-left 300x300 is scaled down.
        if (sourceHeight >= bmpHeight) {
            sourceHeight = bmpHeight;
            sourceWidth = (int) (sourceHeight * destRatio);
        }

        Bitmap.Config conf = bmp.getConfig();

        Bitmap result = Bitmap.createBitmap(width, height, conf);

        Canvas canvas = new Canvas(result);

        Rect sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);
        Rect destRect = new Rect(0, 0, width, height);
        canvas.drawBitmap(bmp, sourceRect, destRect, new Paint());

        // The source is recycled only after drawing. Callers must not use bmp after this call.
        bmp.recycle();

        return result;
    }

    /**
     * Draws text to bitmap
     * 
     * @param gContext
     *            - context
     * @param gText
     *            - text to draw
     * @param size
     *            - text size
     * @return - result bitmap
     */
    public static Bitmap drawTextToBitmap(Context gContext, String gText, int size) {

        // Density turns size from dp into pixels for the text size.
        float scale = gContext.getResources().getDisplayMetrics().density;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0, 0, 0));
        paint.setTextSize((int) (size * scale));

        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);

        // Bounds are already in pixels, while the padding uses the unscaled size. The baseline sits
        // the text's height below the padding, so the text lies inside the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + (size * 2), bounds.height() + (size * 2),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(gText, size / 4, (size / 4) + bounds.height(), paint);

        // The oversized canvas is trimmed here, and CropEmptyPixels recycles it.
        return CropEmptyPixels(bitmap);
    }

    /**
     * Crops all empty pixels of bitmap (works with fully transparent pixels).
     * 
     * @param bmp
     *            - bitmap for crop
     * @return - cropped bitmap
     */
    public static Bitmap CropEmptyPixels(Bitmap bmp) {

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int topLine = 0;
        int bottomLine = height;
        int leftLine = 0;
        int rightLine = width;
        int[] pixels = new int[width];

        for (int i = 0; i < height; i++) {
            bmp.getPixels(pixels, 0, width, 0, i, width, 1);
            boolean isEmptyLine = true;
            for (int p : pixels) {
                // A row counts as empty only if every pixel is fully transparent. Partly
                // transparent pixels count as content.
                if (!isEmptyLine || p != Color.TRANSPARENT) {
                    isEmptyLine = false;
                }
            }
            // topLine moves down only across a run of empty rows touching the top, so empty rows
            // below content never move it. It ends on the first row with content.
            if (isEmptyLine && topLine == i) {
                topLine = i + 1;
            }
        }

        for (int i = height - 1; i != 0; i--) {
            for (int k = 0; k < pixels.length; k++) {
                pixels[k] = bmp.getPixel(k, i);
            }
            boolean isEmptyLine = true;
            for (int p : pixels) {
                if (!isEmptyLine || p != Color.TRANSPARENT) {
                    isEmptyLine = false;
                }
            }
            // bottomLine moves up only across a run of empty rows touching the bottom edge.
            if (isEmptyLine && bottomLine == i + 1) {
                bottomLine = i;
            }
        }

        // Rows are width long and columns are height long, so the buffer is resized for the column
        // scans.
        pixels = new int[height];
        for (int i = 0; i < width; i++) {
            for (int k = 0; k < pixels.length; k++) {
                pixels[k] = bmp.getPixel(i, k);
            }
            boolean isEmptyLine = true;
            for (int p : pixels) {
                if (!isEmptyLine || p != Color.TRANSPARENT) {
                    isEmptyLine = false;
                }
            }
            if (isEmptyLine && leftLine == i) {
                leftLine = i + 1;
            }
        }

        for (int i = width - 1; i != 0; i--) {
            for (int k = 0; k < pixels.length; k++) {
                pixels[k] = bmp.getPixel(i, k);
            }
            boolean isEmptyLine = true;
            for (int p : pixels) {
                if (!isEmptyLine || p != Color.TRANSPARENT) {
                    isEmptyLine = false;
                }
            }
            if (isEmptyLine && rightLine == i + 1) {
                rightLine = i;
            }
        }

        // A bitmap with no content at all has nothing to crop to and is returned as it is.
        if (topLine >= bottomLine || leftLine >= rightLine) {
            return bmp;
        }

        // createBitmap can return the source itself when the region covers the whole image.
        Bitmap result = Bitmap.createBitmap(bmp, leftLine, topLine, rightLine - leftLine, bottomLine - topLine);

        // Recycling the source when it is the result would destroy the returned bitmap.
        if (result != bmp) {
            bmp.recycle();
        }

        return result;
    }

    /**
     * Saves bitmap to file
     * 
     * @param destination
     *            - destination file
     * @param bmp
     *            - bitmap for compress
     * @return - whether the bitmap was written
     */

    public static boolean Save(File destination, Bitmap bmp) {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(destination);
            // JPEG has no alpha channel, so transparent areas are not kept.
            return bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            // Failures are printed, and the caller gets false.
            e.printStackTrace();
        } finally {
            // The stream is closed even when compress throws.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
