package com.dradevex.food.breakfast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import google.Analytics;

/**
 * Start screen: it shows an interstitial and opens the menu once that ad is closed, or fails to load.
 */
public class FullscreenActivity extends Activity
{
    /** The interstitial ad. */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);

        sendTracker(R.string.startscreen);

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit must be set before loadAd is called.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad, or its failing to load, is the path to the menu from here.
                Intent i = new Intent(getApplicationContext(), RecipeMenuActivity.class);
                startActivity(i);
                // finish() drops this screen, so Back from the menu does not show the ad screen
                // again.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            @Override
            public void onAdLoaded()
            {
                // The ad is shown as soon as it is loaded. The isLoaded check keeps show() from
                // running without a ready ad.
                if (mInterstitialAd.isLoaded()) {
                    // Show the interstitial ad
                    mInterstitialAd.show();
                }
            }
        });

        // Create ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequestBuilder.build());
    }

    private void sendTracker(int resId) {
        // Get tracker.
        Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName(getString(resId));
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
    }
}
