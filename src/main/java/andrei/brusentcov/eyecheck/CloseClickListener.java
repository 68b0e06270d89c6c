package andrei.brusentcov.eyecheck;

import android.app.Activity;
import android.view.View;

/**
 * The close button of a screen: finishes it.
 */
public class CloseClickListener implements View.OnClickListener {
	final Activity activity;

	public CloseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
