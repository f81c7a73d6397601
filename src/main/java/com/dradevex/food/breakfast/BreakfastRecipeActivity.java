package com.dradevex.food.breakfast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import google.Analytics;

/**
 * Shows one recipe; every text and image is looked up by name from a key string picked by the
 * menu.
 */
public class BreakfastRecipeActivity extends Activity {

    /** The view to show the ad. */
    private AdView mAdView;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_recipe);

        sendTracker(R.string.recipescreen);

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Initiate a generic request to load it with an ad.
        mAdView = findViewById(R.id.recipeAdView);
        mAdView.loadAd(adRequestBuilder.build());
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
        // The ad view is only set in onCreate, so the lifecycle calls are guarded against it being
        // unset.
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    /** Called when the activity is resumed */
    @Override
    public void onResume() {
        // The recipe is filled here rather than in onCreate, so the views are rebuilt from the
        // intent on every resume.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Load recipe
        loadRecipe();
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    private void loadRecipe() {
        // get recipe info from extras
        Intent callingIntent = this.getIntent();
        // The key must match the one RecipeMenuActivity uses. The extra must hold a string
        // resource id, because the -1 default is not a valid resource.
        int callingId = callingIntent.getIntExtra(this.getPackageName() + ".id", -1);
        // This string's text is the prefix for the _title, _img_id, _ingredient and _cook lookups.
        String strCallingId = this.getResources().getString(callingId);

        // get application package name
        String packageName = this.getPackageName();

        // set title
        TextView txtName = this.findViewById(R.id.recipe_name);
        txtName.setText(this.getResources().getIdentifier(strCallingId + "_title", "string", packageName));
        // This reads back the text just set and turns its line breaks into ". " so the title shows
        // as one sentence.
        txtName.setText(txtName.getText().toString().replace("\n", ". "));

        // set image
        ImageView imgRecipe = this.findViewById(R.id.recipe_img);
        // There are two steps: the _img_id string holds a mipmap name, and that name is then
        // resolved to the drawable.
        imgRecipe.setImageResource(this.getResources().getIdentifier(
                this.getString(this.getResources().getIdentifier(strCallingId + "_img_id", "string", packageName)),
                "mipmap", this.getPackageName()));

        // set ingredient
        TextView txtIngredient = this.findViewById(R.id.recipe_ingredient);
        txtIngredient.setText(this.getResources().getIdentifier(strCallingId + "_ingredient", "string", packageName));

        // set cook directions
        TextView txtHowTo = this.findViewById(R.id.recipe_howto);
        txtHowTo.setText(this.getResources().getIdentifier(strCallingId + "_cook", "string", packageName));
    }
}
