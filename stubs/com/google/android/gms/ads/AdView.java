package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner view: no ad service; a loaded ad is a plain placeholder. */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        setText("Advertisement");
    }
}
