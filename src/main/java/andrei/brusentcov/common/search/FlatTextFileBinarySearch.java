package andrei.brusentcov.common.search;

import andrei.brusentcov.common.search.data.TxtData;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class FlatTextFileBinarySearch extends FlatFileBinarySearchBase<TxtData, String> {
	public interface  Work
	{
		void Run(FlatTextFileBinarySearch seacher) throws Throwable;
	}
	
	/**
	 * The file is closed whether work returns or throws, so the searcher must not be used after
	 * RunSafe.
	 */
	public static void RunSafe(File file, Work work) throws Throwable 
	{
		FlatTextFileBinarySearch seacher = new FlatTextFileBinarySearch(file);
		
		try
		{
			work.Run(seacher);	
		}
		finally{
			seacher.randomAccessFile.close();
		}
		
	}
	
	final Charset charsetUTF8 = Charset.forName("UTF-8");
	final RandomAccessFile  randomAccessFile;
	final static String READ_ONLY = "r";
	final long size;
	
	/**
	 * size is read once, so later growth of the file is not seen.
	 */
	FlatTextFileBinarySearch(File file) throws Throwable
	{
		randomAccessFile = new RandomAccessFile(file, READ_ONLY);
		size = randomAccessFile.length();
	}

	
	public boolean Contains(String word) throws IOException {
		
		String result = Find(new TxtData(word,0L));
		return result != null;
	}
	

	@Override
	TxtData getEntry(long position) throws IOException {
		
		long pos = position;
		
		pos = FlatFileHelper.FindLineStart(pos, getSize(), randomAccessFile);
		
		randomAccessFile.seek(pos);

		String line = ReadLine();
		
		// A null or empty line means the aligned position gave nothing to read. The code rescans
		// byte by byte from the same position and reads again, and the result can still be null.
		if(line == null || line.length() == 0)//end of file statement
		{
			pos= FlatFileHelper.FindLineStartOld(pos, randomAccessFile);
			
			randomAccessFile.seek(pos);

			line = ReadLine();
		}
		
		return new TxtData(line, pos);
	}
	
	@SuppressLint("NewApi")
	private String ReadLine() throws IOException
	{
		return FlatFileHelper.ReadLine(randomAccessFile);
	}

	@Override
	long getSize() throws IOException {
		return size;
	}

	@Override
	long getTargetGapSize() {
		return FlatFileHelper.x4DataSize;
	}

	
	@Override
	String getResult(TxtData resData) {
		return resData.Data;
	}


	/**
	 * The first entry is aligned to a line start by getEntry. Lines are then read while the
	 * pointer is before end, so the last line may begin before end and run past it. A read that
	 * does not move the pointer (a line of 100 bytes or more, a zero byte, the end of the file)
	 * ends the range.
	 */
	@Override
	TxtData[] getRange(long start, long end) throws IOException {
		
		ArrayList<TxtData> data = new ArrayList<TxtData>();
		
		data.add(getEntry(start));
		
		while(randomAccessFile.getFilePointer() < end)
		{
			long position = randomAccessFile.getFilePointer();
			String line = ReadLine();
			
			if(randomAccessFile.getFilePointer() == position)
			{
				break;
			}
			
			if(line != null)
			{
				data.add(new TxtData(line, position));
			}
		}
		
		return data.toArray(new TxtData[data.size()]);
	}

}
