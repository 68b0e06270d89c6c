/*
 * A Writer that gathers characters into a buffer and then discards each completed line. A newline,
 * flush or close clears the buffer, so nothing written is kept or passed on.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
  public final StringBuilder buffer;

  public LineBufferWriter() {
    this.buffer = new StringBuilder(128);
  }

  public final void flushLine() {
    StringBuilder builder = this.buffer;
    if (builder.length() > 0) {
      // The collected line is not kept; only the buffer is cleared
      builder.toString();
      builder.delete(0, builder.length());
    }
  }

  @Override
  public final void close() {
    this.flushLine();
  }

  @Override
  public final void flush() {
    // Also flushes
    this.flushLine();
  }

  @Override
  public final void write(char[] chars, int offset, int length) {
    // Newline characters are never appended. A trailing partial line stays in the buffer until
    // flush or close.
    for (int i = 0; i < length; i++) {
      char value = chars[offset + i];
      if (value == '\n') {
        this.flushLine();
      } else {
        this.buffer.append(value);
      }
    }
  }
}
