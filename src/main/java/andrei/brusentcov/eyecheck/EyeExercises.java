/*
 * Screen that offers the eye exercises app: the close image finishes, and the install button tries
 * the store links for the exercises package and then finishes whether or not one opened.
 */
package andrei.brusentcov.eyecheck;

import andrei.brusentcov.common.android.StoreLinks;
import andrei.brusentcov.common.android.intents.UriOpener;
import andrei.brusentcov.eyecheck.b.PackageNames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class EyeExercises extends Activity {

	public void installExercisesApp() {
		String[] uris = StoreLinks.getLinks(PackageNames.EXERCISES_APP);
		// tries the links in turn until one of them opens
		for (String uri : uris) {
			if (UriOpener.open(uri, this) == null) break;
		}
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eye_exercises);
		findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btnInstallEyeExercises).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				installExercisesApp();
			}
		});
	}

}
