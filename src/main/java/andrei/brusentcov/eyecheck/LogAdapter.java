/*
 * Fills each row of the statistics log from one EyeTest. It reuses the recycled row when the list
 * passes one and otherwise inflates the layout given to the constructor. The four text views are
 * looked up by id on every call, so any row made from that layout works.
 */
package andrei.brusentcov.eyecheck;

import andrei.brusentcov.eyecheck.data.EyeTest;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the statistics log: date, time, left and right values of each test.
 */
public class LogAdapter extends ArrayAdapter<EyeTest> {
	final Activity activity;
	final int resource;

	public LogAdapter(Context context, Activity activity, int resource, int textViewResourceId,
			List<EyeTest> items) {
		super(context, resource, textViewResourceId, items);
		this.activity = activity;
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false leaves adding the row to the list itself. A recycled
		// row comes from the same single resource, so all four ids exist in it.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(resource, parent, false);
		EyeTest test = getItem(position);
		((TextView) row.findViewById(R.id.txtDate)).setText(test.GetDateSign());
		((TextView) row.findViewById(R.id.txtTime)).setText(test.GetTimeSign());
		((TextView) row.findViewById(R.id.txtLeft)).setText(test.GetLeftSign());
		((TextView) row.findViewById(R.id.txtRight)).setText(test.GetRightSign());
		return row;
	}
}
