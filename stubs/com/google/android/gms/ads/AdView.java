// Stand-in for the ad service's banner AdView (not served by any registry): an empty View that
// ignores its settings and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad service is reached: nothing loads. */
    public void loadAd(AdRequest request) {
    }
}
