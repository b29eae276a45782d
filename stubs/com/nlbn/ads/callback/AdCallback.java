// Stand-in for the private com.nlbn.ads SDK (not served by any registry). It loads and fetches nothing.
package com.nlbn.ads.callback;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }
}
