/*
 * Decodes run-length coded pixel rows from a zzet reader into a flat int array, mapping each 2-bit
 * color code to an entry of rowValues. decodeRow writes every second line of a grid the size of
 * the given Rect, so filling both interlaced fields takes one call with each value of setHasRange.
 * decodeRow does not touch the other fields. The constructor starts both sample times at
 * Long.MIN_VALUE + 1 and lastIndex and lastOffset at -1.
 */
package unnamed;

import android.graphics.Rect;

import com.google.android.gms.internal.ads.zzet;

import java.util.Arrays;

public final class ColorRowDecoder {
    public long firstSampleTimeUs;
    public long lastSampleTimeUs;

    // Represents the set of allowed colors for each 2-bit coded value in the RLC data.
    public final int[] rowValues = new int[4];
    public boolean hasRange;
    public int rowStart;
    public int rowEnd;
    public int[] rowBuffer;
    public Rect clipRect;
    public boolean hasSamples;

    public int lastIndex;
    public int lastOffset;

    public ColorRowDecoder() {
        hasSamples = false;
        this.firstSampleTimeUs = -9223372036854775807L;
        this.lastSampleTimeUs = -9223372036854775807L;

        this.lastIndex = -1;
        this.lastOffset = -1;
    }

    // Fills every second line (interlaced), starting at line 0 or 1.
    public final void decodeRow(zzet setSamples, boolean setHasRange, Rect rowOffset, int[] row) {
        int line = !setHasRange ? 1 : 0;
        int rowWidth = rowOffset.width();
        int rowLeft = line * rowWidth;
        int height = rowOffset.height();
        while (true) {
            int x = 0;
            while (true) {
                int runLimit = 1;
                int bitCode = 0;
                int colorIndex;
                int runLength;
                // Read 4-bit nibbles until the run code is complete
                while (true) {
                    // Codes have variable length: reading stops once the value reaches the limit
                    // (1, 4, 16, 64) or after four nibbles. For example, nibble 0xD gives 13,
                    // which is color 1 with a run of 3; 0x2 then 0x5 gives 37, which is color 1
                    // with a run of 9. A value below 4 can only come after four nibbles and fills
                    // to the end of the line.
                    if (bitCode >= runLimit || runLimit > 64) {
                        colorIndex = bitCode & 3;
                        runLength = bitCode < 4 ? rowWidth : bitCode >> 2;
                        break;
                    }
                    if (setSamples.zzc() < 4) {
                        // With too few bits left, the code yields no run and nothing is written
                        // for it.
                        colorIndex = -1;
                        runLength = 0;
                        break;
                    }
                    bitCode = (bitCode << 4) | setSamples.zzj(4);
                    runLimit <<= 2;
                }
                // Clip the run so it never spills past the current line.
                int min = Math.min(runLength, rowWidth - x);

                if (min > 0) {
                    int colorChartRowEndIndex = rowLeft + min;
                    Arrays.fill(row, rowLeft, colorChartRowEndIndex, this.rowValues[colorIndex]);
                    x += min;
                    rowLeft = colorChartRowEndIndex;
                }
                // Skip the other field's line and stop once past the Rect height; zzm() is called
                // on the reader before each new line.
                if (x >= rowWidth) {
                    line += 2;
                    if (line >= height) {
                        return;
                    }
                    rowLeft = line * rowWidth;
                    setSamples.zzm();
                    break;
                }
            }
        }
    }

}
