/*
 * Reads lines and finds line starts in a RandomAccessFile of CR/LF-separated text, looking at no
 * more than x4DataSize (100) bytes at a time. ReadLine decodes the bytes before the first CR, LF
 * or zero byte and leaves the file pointer past the run of separators that follows. FindLineStart
 * scans the 100 bytes before a position for the previous separator, and falls back to the
 * byte-by-byte FindLineStartOld when that window doesn't fit inside the file.
 */
package andrei.brusentcov.common.search;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class FlatFileHelper {
	
	
	@SuppressLint("NewApi")
	public static String ReadLine(RandomAccessFile randomAccessFile) throws IOException
	{
		String line = null;
		
		long pos = randomAccessFile.getFilePointer();
		
		byte[] buffer = new byte[x4DataSize] ;
		
		// A short read leaves the rest of the buffer zero, so a last line with no newline ends at
		// the first zero byte.
		if(randomAccessFile.read(buffer) != -1)
		{	
			byte[] chars = null;
			
			for(int i =0; i< buffer.length; i++ )
			{				
				// The line is bytes 0 to i-1; for "ab\r\ncd" the first separator is at i=2, giving
				// "ab".
				if((IsSeparatior(buffer[i]) || buffer[i] == 0) && chars == null)
				{
					chars = new byte[i];
					
					for(int j =0; j < chars.length; j++)
					{
						chars[j] = buffer[j];	
					}
					
					pos += i;
				}
				
				if(chars != null)
				{
					// Each separator after the line moves pos on by one, so "ab\r\ncd" leaves pos
					// at start+4, on the 'c'; the first non-separator or zero stops the scan.
					if(IsSeparatior(buffer[i]))
					{
						pos += 1;
					}
					else
					{
						break;
					}
				}
			}
			
			randomAccessFile.seek(pos);
		
			// With no CR, LF or zero in the 100 bytes, chars stays null, the pointer returns to
			// where it started and null is returned.
			if(chars != null)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					line = new String(chars, charsetUTF8);
				}
				else
				{
					line = new String (chars);
				}
			}
		}
		
		return line;
	}

	
	
	public static boolean IsSeparatior(byte b)
	{
		return b == '\n' || b=='\r';
	}
	
	public final static char SEPARATOR = '\n';
	public final static char SEPARATOR2 = '\r';
	public final static Charset charsetUTF8 = Charset.forName("UTF-8");
	public final static String READ_ONLY = "r";
	
	
	public static final int x4DataSize =100;
	
	static public long FindLineStart(long pos, long size, RandomAccessFile randomAccessFile) throws IOException {

		// The fast path needs a full 100-byte window before pos and 100 more bytes after it.
		if (pos - x4DataSize > 0 && pos + x4DataSize < size) {
			randomAccessFile.seek(pos - x4DataSize);

			byte[] bytes = new byte[x4DataSize];

			int num = randomAccessFile.read(bytes);

			if (num == x4DataSize) {

				for (int i = 0; i < bytes.length; i++) {

					// Walks backwards from offset pos-1; with pos 500 and a separator at 497, i is
					// 2 and 498, the byte after it, is returned.
					byte ch = bytes[bytes.length - i - 1];

					if (IsSeparatior(ch)) {

						pos -= i;
						return pos;
					}
				}

				// No separator within 100 bytes returns pos unchanged.
				return pos;
			}
		}

		return FindLineStartOld(pos, randomAccessFile);
	}

	static public long FindLineStartOld(long pos, RandomAccessFile randomAccessFile) throws IOException {
		
		// seek line start
		for (;;) {
			// Offset 0 is always a line start.
			if (pos == 0)
				break;

			randomAccessFile.seek(pos);
			byte readByte;
			try {
				readByte = randomAccessFile.readByte();
			} catch (EOFException e) {
				// Reading at or past the end of the file throws EOFException; the scan just steps
				// back.
				pos--;
				continue;

			}

			if (IsSeparatior(readByte)) {
				// Returns the offset just after the separator; if pos itself is on a separator,
				// that is pos+1.
				pos++;
				break;
			}

			pos--;
		}
		
		return pos;
	}
}
