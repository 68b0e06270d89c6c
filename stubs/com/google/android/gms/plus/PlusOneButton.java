// Stand-in for Google+'s +1 button: a plain view that keeps the link it is given.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlusOneButton extends View {
	public String url;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String url, int requestCode) {
		this.url = url;
	}
}
