/*
 * Steps through the chunks of a sample table, pairing each chunk's file offset with the
 * samples-per-chunk count from the stsc table. moveNext must be called before the first read; each
 * call consumes one offset and, when a new run starts, one stsc entry.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzey;

public final class SampleToChunkIterator {

  public int index;

  public int samplesPerChunk;

  public long offset;

  public final zzey stscTable;
  public final zzey chunkOffsetTable;
  public final boolean chunkOffsetsAreLongs;
  public final int length;

  public int nextSamplesPerChunkChangeIndex;
  public int remainingSamplesPerChunkChanges;

  public SampleToChunkIterator(
          zzey stscTable,
          zzey chunkOffsetTable,
          boolean chunkOffsetsAreLongs) throws zzat {
    this.stscTable = stscTable;
    this.chunkOffsetTable = chunkOffsetTable;
    this.chunkOffsetsAreLongs = chunkOffsetsAreLongs;

    // Skip the full box header; the entry count follows in both tables.
    chunkOffsetTable.zzh(12);
    length = chunkOffsetTable.zzH();
    stscTable.zzh(12);
    remainingSamplesPerChunkChanges = stscTable.zzH();

    zzags.zza(stscTable.zzB() == 1, "first_chunk must be 1");
    // index starts at -1 so the first moveNext lands on chunk 0, and
    // nextSamplesPerChunkChangeIndex defaults to 0 so that call reads the first stsc entry.
    index = -1;
  }

  public boolean moveNext() {
    index++;
    if (index == length) {
      return false;
    }

    offset =
            chunkOffsetsAreLongs
                    ? chunkOffsetTable.zzJ()
                    : chunkOffsetTable.zzz();
    if (index == nextSamplesPerChunkChangeIndex) {
      samplesPerChunk = stscTable.zzH();
      // Skip sample_description_index.
      stscTable.zzk(4);
      remainingSamplesPerChunkChanges--;
      // first_chunk is 1-based, so a next entry of 5 marks a change at index 4; -1 never matches
      // once the entries run out.
      nextSamplesPerChunkChangeIndex =
              remainingSamplesPerChunkChanges > 0 ? (stscTable.zzH() - 1) : -1;
    }

    return true;
  }
}
