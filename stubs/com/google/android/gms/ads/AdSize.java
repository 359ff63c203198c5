// Stand-in for the ad service's AdSize (not served by any registry): only the members the app calls.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
