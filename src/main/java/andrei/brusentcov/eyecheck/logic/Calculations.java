package andrei.brusentcov.eyecheck.logic;

public class Calculations {

	/**
	 * Drops zeros and outliers outside [avg - sd, avg + sd], then fits a line over all y.length
	 * positions. Kept points keep their 1-based original index as x.
	 */
	public static double[] GetRegression(double[] y) {
		
		double s = 0;
		for (int i=0; i<y.length; i++){
			s = s + y[i];
		}
		double avg = s / y.length;
		
		s = 0;
		for (int i=0; i<y.length; i++){
			s = s + y[i] * y[i];
		}
		double sq = s / y.length;
		
		// Equal values give a variance of zero, or a rounding error just below it.
		double sd = Math.sqrt(Math.max(0, sq - avg * avg));
		
		int n2 = 0;
		for (int i=0; i<y.length; i++){
			if (validate(y[i], avg, sd))
				n2++;
		}
		int[] x2 = new int[n2];
		double[] y2 = new double[n2];
		for (int i=0, j=0; i<y.length; i++){
			if (validate(y[i], avg, sd)){
				x2[j] = i+1;
				y2[j] = y[i];
				j++;
			}
		}
		
		return GetRegression(y2, x2, y.length);
	}
	
	
	static boolean validate(double val, double avg, double sd){
		double min = avg - sd;
		double max = avg + sd;
		return val!=0 && val>=min && val<=max;
	}
	
	/**
	 * Least-squares line y = a*x + b. Example: x = 1,2,3 and y = 50,60,70 give a = 10 and b = 40.
	 * Output covers x = 1..len, clamped to [0, 100].
	 */
	public static double[] GetRegression(double y[], int x[], int len) {
		
		double a = 0;
		double b = 0;
		double result[] = new double[len];
		int n = y.length;

		double xy = 0;
		for (int i=0; i<n; i++)	{
			xy = xy + x[i] * y[i];
		}

		double sx = 0;
		for (int i=0; i<n; i++) {
			sx = sx + x[i];
		}

		double sy = 0;
		for (int i=0; i<n; i++) {
			sy = sy + y[i];
		}

		double sxx = 0;
		for (int i=0; i<n; i++) {
			sxx = sxx + x[i] * x[i];
		}

		a = (xy/n - sx/n * (sy/n)) / (sxx/n - sx/n * (sx/n));
		b = sy/n - a * sx/n;
		
		for (int i=0; i<len; i++){
			result[i] = a*(i+1) + b;
			if (result[i]> 100)
				result[i] = 100;
			if (result[i]< 0)
				result[i] = 0;			
		}
		
		return result;		
	}
}
