/*
 * Builds the recipe menu as a table of 90 rows, each pairing an image button and a title button
 * for one recipe whose resources are found by composed names. onCreate shows a loading dialog,
 * records a screen view, starts a banner ad load and then builds the list, which dismisses the
 * dialog when it finishes. Clicking either button of a row starts BreakfastRecipeActivity, passing
 * the button's id under the extra key PACKAGE_NAME + ".id". The banner is paused, resumed and
 * destroyed along with the activity.
 */
package com.dradevex.food.breakfast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import google.Analytics;

public class RecipeMenuActivity extends Activity {
    /**
     * Assigned in onCreate before loadRecipeList runs; the resource lookups and click listeners in
     * loadRecipeList read it, so building the list before the assignment would pass null as the
     * package.
     */
    public static String PACKAGE_NAME;

    /** The view to show the ad. */
    private AdView mAdView;
    /**
     * Created on the first showProgressBar(true) call and reused by later calls.
     */
    ProgressDialog mDialog;
    Button mBtnMore;


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_menu);

        // The matching showProgressBar(false) is the last step of loadRecipeList.
        showProgressBar(true);

        sendTracker(R.string.recipemenuscreen);

        // Store in a static field so that it can be read from anywhere
        PACKAGE_NAME = getPackageName();

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Initiate a generic request to load it with an ad.
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequestBuilder.build());

        // Must stay after the PACKAGE_NAME assignment above, for the reason given on that field.
        loadRecipeList();
    }

    private void sendTracker(int resId) {
        // Get tracker.
        Tracker t = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName(getString(resId));
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    /** Called when the activity is paused */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    /** Called when the activity is resumed */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    // show or dismiss the loading dialog
    public void showProgressBar(boolean isShow) {
        if (isShow) {
            // Lazy creation means repeated show calls reuse one dialog rather than stacking new
            // ones.
            if (mDialog == null) {
                mDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                mDialog.setCancelable(true);
                mDialog.setMessage("Loading...");
            }
            mDialog.show();
        }
        else {
            // A dismiss request before any show does nothing.
            if(mDialog != null){
                mDialog.dismiss();
            }
        }
    }

    private void loadRecipeList() {
        Context context = this.getApplicationContext();
        TableLayout tblLayout = findViewById(R.id.tbl_recipe);
        String recipeName = "breakfast";
        // Each i from 1 to 90 gives one row. Names are zero-padded to three digits, so i = 7
        // yields "breakfast007_id", "breakfast007_img_id" and "breakfast007_title".
        int count = 90;

        for (int i = 1; i <= count; i++) {
            // add tbl row
            TableRow tblRow = new TableRow(context);
            TableRow.LayoutParams tblRowParams = new TableRow.LayoutParams();
            tblRowParams.width = TableRow.LayoutParams.MATCH_PARENT;
            tblRowParams.height = TableRow.LayoutParams.WRAP_CONTENT;
            tblRow.setLayoutParams(tblRowParams);
            tblRow.setPadding(0, 0, 0, 0);
            tblLayout.addView(tblRow);

            // add linear layout in tbl row
            LinearLayout linRow = new LinearLayout(context);
            linRow.setOrientation(LinearLayout.HORIZONTAL);
            tblRow.addView(linRow);

            // set screen size
            DisplayMetrics metrics = new DisplayMetrics();
            // Screen metrics are re-read on every iteration; only widthPixels is used, to split
            // each row into two halves.
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // set button params
            TableRow.LayoutParams btnParams = new TableRow.LayoutParams();
            // Square image cell of half the screen width, e.g. 540 x 540 px on a 1080 px wide
            // screen.
            btnParams.width = metrics.widthPixels / 2;
            btnParams.height = metrics.widthPixels / 2;

            // add image button in linear layout
            ImageButton btnImage = new ImageButton(context);
            // The view id is the resource id of the string "breakfastNNN_id". The detail screen
            // receives this id and reads that string's value as the prefix for its own lookups.
            // The title button gets the same id, so both buttons of a row open the same recipe.
            btnImage.setId(this.getResources().getIdentifier(recipeName + String.format("%03d", i) + "_id", "string", PACKAGE_NAME));
            btnImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            btnImage.setPadding(0, 0, 0, 0);
            // Two-step lookup: the string "breakfastNNN_img_id" holds the name of a mipmap, which
            // is then resolved to a drawable id.
            btnImage.setImageResource(this.getResources().getIdentifier(this.getString(this.getResources().getIdentifier(recipeName + String.format("%03d", i) + "_img_id", "string", PACKAGE_NAME)), "mipmap", PACKAGE_NAME));
            btnImage.setLayoutParams(btnParams);
            btnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), BreakfastRecipeActivity.class);
                    // BreakfastRecipeActivity reads this same key and falls back to -1 when it is
                    // absent.
                    i.putExtra(PACKAGE_NAME + ".id", v.getId());
                    startActivity(i);
                }
            });

            // add button in linear layout
            Button btnTitle = new Button(context);
            btnTitle.setId(this.getResources().getIdentifier(recipeName + String.format("%03d", i) + "_id", "string", PACKAGE_NAME));
            btnTitle.setText(this.getString(this.getResources().getIdentifier(recipeName + String.format("%03d", i) + "_title", "string", PACKAGE_NAME)));
            btnTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), BreakfastRecipeActivity.class);
                    i.putExtra(PACKAGE_NAME + ".id", v.getId());
                    startActivity(i);
                }
            });
            TableRow.LayoutParams btnTitleParams = new TableRow.LayoutParams();
            btnTitleParams.width = metrics.widthPixels / 2;
            // Matching the parent height lets the title fill the row height set by the square
            // image.
            btnTitleParams.height = TableRow.LayoutParams.MATCH_PARENT;
            btnTitle.setLayoutParams(btnTitleParams);
            btnTitle.setTextColor(Color.WHITE);
            btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            btnTitle.setGravity(Gravity.CENTER);
            btnTitle.setPadding(25, 25, 25, 25);

            // Rows alternate: odd rows put the image left and the white title on title_bg_1; even
            // rows put the title first, on title_bg_2 with dark grey text, giving a zigzag layout.
            if (i % 2 == 1) {
                btnTitle.setBackgroundResource(this.getResources().getIdentifier("title_bg_1", "mipmap", PACKAGE_NAME));
                linRow.addView(btnImage);
                linRow.addView(btnTitle);
            } else {
                btnTitle.setBackgroundResource(this.getResources().getIdentifier("title_bg_2", "mipmap", PACKAGE_NAME));
                btnTitle.setTextColor(Color.rgb(56, 54, 55));
                linRow.addView(btnTitle);
                linRow.addView(btnImage);
            }
        }

        // Runs only after all 90 rows are built.
        showProgressBar(false);
    }
}
