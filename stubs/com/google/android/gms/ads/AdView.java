// Stand-in for the ad service's AdView, which no registry here serves: it loads no ad and shows
// as a plain orange box, so the ad area stands apart from the main layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    /**
     * This loads nothing, while the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
