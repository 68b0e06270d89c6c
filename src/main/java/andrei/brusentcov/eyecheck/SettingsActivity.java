/*
 * Settings screen for the reminder choice: the spinner starts at the stored NotificationsFlag and
 * each selection is written back through Data at once. The close button just finishes.
 */
package andrei.brusentcov.eyecheck;

import andrei.brusentcov.common.android.ScreenSetup;
import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.data.Data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Spinner;

public class SettingsActivity extends Activity {
	AppInfo appInfo;

	void setupSpinner() {
		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		// The spinner position and the flag are the same number, so the order of entries in the
		// spinner defines the flag values.
		spinner.setSelection(appInfo.NotificationsFlag);
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				appInfo.NotificationsFlag = spinner.getSelectedItemPosition();
				Data.SaveAppInfo(SettingsActivity.this, appInfo);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSetup.apply(this);
		setContentView(R.layout.activity_settings);
		// A fresh AppInfo is used when nothing is stored; it must exist before setupSpinner reads
		// NotificationsFlag.
		appInfo = Data.GetAppInfo(this);
		if (appInfo == null) {
			appInfo = new AppInfo();
		}
		findViewById(R.id.btnCloseSettings).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setupSpinner();
	}

}
