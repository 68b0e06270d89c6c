/*
 * One test result: a percentage per eye, where values below 1 mean no result, plus when it was
 * taken. The Get...Sign methods format these for display.
 */
package andrei.brusentcov.eyecheck.data;

import java.text.DateFormat;
import java.util.Date;

public class EyeTest {
	
	public int Left;
	public int Right;
	public Date Date;
	
	public boolean hasResults(){
		return Left>0 || Right>0;	
	}
	
	public String GetLeftSign(){
		return GetSign(Left);
	}
	
	public String GetRightSign(){
		return GetSign(Right);
	}
	
	public String GetDateSign(){
		// Short date style in the default locale, the same as GetTimeSign uses for the time.
		DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
		return format.format(Date);
	}
	
	public String GetTimeSign(){
		DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
		return format.format(Date);
	}
	
	String GetSign(int num) {
		if (num<1)
			return "n/a";
		// Values below 100 get a leading space to line up with three digits: 85 gives " 85 %", 100
		// gives "100 %", 0 gives "n/a".
		return (num<100 ? " " : "")+num+" %";
	}

}
