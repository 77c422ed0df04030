/*
 * Takes one AdsManager through the interstitial cycle, using the stub ad that finishes loading
 * only when the main looper runs its posted task. Show does nothing before any load or while a
 * load is pending. Once the looper has run, show opens one dialog and starts the next load, so a
 * second show right away does nothing until the looper runs again.
 */
package com.gardarel.alphaseries.utils;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Test
    public void interstitialShowsOnlyOnceLoadedAndTheNextOneLoads() {
        AdsManager ads = new AdsManager(Robolectric.setupActivity(Activity.class));
        // No interstitial exists yet, so this returns without showing anything.
        ads.ShowInterstitial();
        ads.LoadInterstitial();
        ads.ShowInterstitial();
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idle();
        ads.ShowInterstitial();
        Dialog first = ShadowDialog.getLatestDialog();
        ads.ShowInterstitial();
        assertSame(first, ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idle();
        ads.ShowInterstitial();
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }
}
