// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no network. A load completes on the
// main thread's next turn, as a fetched ad would arrive later; showing it opens a plain dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Context mContext;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void loadAd(AdRequest request) {
        // The load never fails, unlike the SDK's, whose load can fail. The request is ignored.
        new Handler(Looper.getMainLooper()).post(() -> mLoaded = true);
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** An interstitial is shown once; a new one has to be loaded after it. */
    public void show() {
        if (mLoaded) {
            mLoaded = false;
            new AlertDialog.Builder(mContext).setMessage("Test ad").show();
        }
    }
}
