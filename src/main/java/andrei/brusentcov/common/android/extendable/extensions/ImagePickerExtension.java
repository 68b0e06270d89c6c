/*
 * Lets an Activity launch the system image picker and hands the chosen picture to a callback as a
 * decoded Bitmap. PpickImage starts a pick intent tagged with REQ_CODE_PICK_IMAGE, and the result
 * must reach onActivityResult here, which checks that same code and RESULT_OK. It then decodes the
 * picked content URI's stream and calls IBitmapSelected only when decoding produced a bitmap.
 */
package andrei.brusentcov.common.android.extendable.extensions;

import andrei.brusentcov.common.android.extendable.Extension;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class ImagePickerExtension extends Extension {
	/**
	 * Receiver of the picked image; it is called only with a non-null Bitmap and never for a
	 * cancelled pick.
	 */
	public interface IBitmapSelected {

		void OnBitmapSelected(Bitmap bmp);
		
	}

	public final Activity Host;
	final IBitmapSelected bitmapSelected;
	
	public ImagePickerExtension(Activity host, IBitmapSelected selected) {
		this.Host = host;
		bitmapSelected = selected;
	}

	public void PpickImage()
	{
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		// The picker's answer comes back through the Host's result handling with this request
		// code, which onActivityResult below matches.
		Host.startActivityForResult(photoPickerIntent, REQ_CODE_PICK_IMAGE); 

	}
	
	// for the results from other activities; FragmentActivity takes only the lower 16 bits
	public final static int REQ_CODE_PICK_IMAGE = 9206;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		switch (requestCode) {
		case REQ_CODE_PICK_IMAGE:

			// A cancelled or failed pick ends here silently, with no callback.
			if (resultCode == Activity.RESULT_OK) {
				Uri imageUri = intent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };

				Bitmap bmp = null;

				Cursor cursor = Host.getContentResolver().query(
						imageUri, filePathColumn, null, null, null);
				// A provider may give no cursor; the bitmap is still read from the stream.
				if (cursor != null) {
					cursor.moveToFirst();
				}

				try {
					// The bitmap comes straight from the content URI's stream, so no file path
					// from the cursor is needed to decode it.
					InputStream is = Host.getContentResolver().openInputStream(imageUri);
					bmp = BitmapFactory.decodeStream(is);
					is.close();
				} catch (IOException e) {
					// An IOException leaves bmp null, so the callback below is skipped.
					e.printStackTrace();
				}
				
				if (cursor != null) {
					cursor.close();
				}

				if (bmp != null) {
					// bitmap could be null
					bitmapSelected.OnBitmapSelected(bmp);
				}
			}
			
			break;
		}
	}
}
