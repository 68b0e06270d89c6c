/*
 * Marks the app as non-pro at startup, so StatisticsActivity calls onFreeVersionCheck.
 */
package andrei.brusentcov.eyecheck.free;

import andrei.brusentcov.eyecheck.data.Data;

import android.app.Application;

public class MyApplication extends Application
{
    @Override
    public void onCreate(){	
        Data.isPro=false;
    	super.onCreate();
    }
}
