package com.gardarel.alphaseries.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Loads banner and native ads into their views and keeps one interstitial ready to show.
 */
public class AdsManager {

    private Context mContext;
    private InterstitialAd mInterstitialAd;

    public AdsManager(Context context) {
        mContext = context;
    }

    public void LoadAdsBannerWithInterstitial(AdView adView) {
        // Each banner or native load also starts a new interstitial, which replaces the one kept
        // so far.
        adView.loadAd(new AdRequest.Builder().build());
        LoadInterstitial();
    }

    public void LoadAdsNativeWithInterstitial(NativeExpressAdView nativeExpressAdView) {
        nativeExpressAdView.loadAd(new AdRequest.Builder().build());
        LoadInterstitial();
    }

    public void LoadInterstitial() {
        // This is a new ad object on every call. An earlier one that loaded but was never shown is
        // dropped.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing until the kept interstitial has loaded; once shown, the next one starts loading.
     */
    public void ShowInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            LoadInterstitial();
        }
    }
}
