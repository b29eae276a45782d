// Stand-in for Google Mobile Ads' nativead API (not served by any registry). It loads nothing: no
// instance is ever made, since the ad stand-in never hands one out.
package com.google.android.gms.ads.nativead;

/**
 * Declares none of the real class's ad getters.
 */
public abstract class NativeAd {
}
