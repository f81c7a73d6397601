/*
 * Robolectric tests that drive the breakfast app from launch to a recipe: start the launcher
 * activity, close its interstitial, open the recipe menu, and tap a row to open a recipe. The
 * helpers follow that order (launch, closeAd, startToMenu, then row and tap), and each next screen
 * is built from the intent the previous one recorded as started, not by real navigation. Ad and
 * analytics calls are checked through what the AdView and Tracker classes log under the tags
 * "AdView" and "Tracker", read back with logs. The shown interstitial is found as ShadowDialog's
 * latest dialog.
 */
package com.dradevex.food.breakfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import google.Analytics;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the activity that the manifest's launcher intent names, as the launcher does. */
    private static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dradevex.food.breakfast");
        // The activity class comes from the intent's component, so the test follows whatever the
        // manifest declares as launcher; setup() runs create, start and resume, and by the time it
        // returns the ad dialog exists, as the first test checks.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Closes the start screen's ad with Back. */
    private static void closeAd() {
        ShadowDialog.getLatestDialog().onBackPressed();
        // The dialog's dismiss listener reaches onAdClosed through a message on the main looper,
        // so the looper must be idled before the menu intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity startToMenu() throws Exception {
        Activity start = launch();
        closeAd();
        // The start screen starts the menu from its ad-close callback; replaying that recorded
        // intent gives the menu the same extras.
        return Robolectric.buildActivity(RecipeMenuActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** A menu row: its image and its title, in the order shown. */
    private static ViewGroup row(Activity menu, int index) {
        ViewGroup table = menu.findViewById(R.id.tbl_recipe);
        // Each table child wraps one group whose two children are the image and the title; odd
        // rows put the image first and even rows the title.
        return (ViewGroup) ((ViewGroup) table.getChildAt(index)).getChildAt(0);
    }

    /** Taps a row's image or title; returns the intent that it starts. */
    private static Intent tap(Activity menu, int index, int child) {
        row(menu, index).getChildAt(child).performClick();
        // This takes the intent off the activity's queue of started intents, so a later tap reads
        // only its own start.
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(BreakfastRecipeActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static int createdFrom(ImageView view) {
        // Images are compared by the resource id their drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // Only the message text is kept, so tests compare against the exact strings the classes
        // log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void start_showsAdThenOpensMenuWhenItCloses() throws Exception {
        Activity start = launch();
        assertTrue(start instanceof FullscreenActivity);
        Dialog ad = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds the single TextView that the interstitial shows.
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText());
        assertFalse(start.isFinishing());

        closeAd();
        assertFalse(ad.isShowing());
        assertEquals(RecipeMenuActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The start screen finishes itself once the menu is started.
        assertTrue(start.isFinishing());

        // With no network the ad fails to load, and the menu opens at once.
        shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No closeAd here: loadAd reports the failure during setup, so the menu intent is already
        // queued when launch returns.
        start = launch();
        assertEquals(RecipeMenuActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void menu_buildsNinetyRowsAndItsBannerFollowsTheActivity() {
        ActivityController<RecipeMenuActivity> controller = Robolectric.buildActivity(RecipeMenuActivity.class).setup();
        RecipeMenuActivity menu = controller.get();
        // mDialog was shown during setup but is no longer showing once setup returns.
        assertTrue(ShadowDialog.getShownDialogs().contains(menu.mDialog));
        assertFalse(menu.mDialog.isShowing());
        // Ninety rows, one per image breakfast001 to breakfast090.
        assertEquals(90, ((ViewGroup) menu.findViewById(R.id.tbl_recipe)).getChildCount());

        ImageView oddImage = (ImageView) row(menu, 0).getChildAt(0);
        TextView oddTitle = (TextView) row(menu, 0).getChildAt(1);
        assertEquals(R.mipmap.breakfast001, createdFrom(oddImage));
        // The image takes half the display width, for example 240 pixels on a 480-pixel display.
        assertEquals(menu.getResources().getDisplayMetrics().widthPixels / 2, oddImage.getLayoutParams().width);
        assertEquals(menu.getString(R.string.breakfast001_title), oddTitle.getText().toString());
        assertEquals(R.mipmap.title_bg_1, shadowOf(oddTitle.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, oddTitle.getCurrentTextColor());

        // Index 89 is the 90th row, an even one, so the title is child 0 and the image child 1.
        TextView evenTitle = (TextView) row(menu, 89).getChildAt(0);
        assertEquals(R.mipmap.breakfast090, createdFrom((ImageView) row(menu, 89).getChildAt(1)));
        assertEquals(R.mipmap.title_bg_2, shadowOf(evenTitle.getBackground()).getCreatedFromResId());
        // Odd titles are white on title_bg_1, even ones dark grey rgb(56, 54, 55) on title_bg_2.
        assertEquals(Color.rgb(56, 54, 55), evenTitle.getCurrentTextColor());

        controller.pause().resume().pause().stop().destroy();
        // setup already gave loadAd and resume; then pause, resume, pause, nothing for stop, and
        // destroy, six entries in that order.
        assertEquals(Arrays.asList("loadAd", "resume", "pause", "resume", "pause", "destroy"), logs("AdView"));
    }

    @Test
    public void tappingARowsImageOrTitle_opensItsRecipe() throws Exception {
        Activity menu = startToMenu();
        // Row 3 is odd (image first), row 4 even (title first).
        assertEquals(R.string.breakfast003_id, tap(menu, 2, 0).getIntExtra("com.dradevex.food.breakfast.id", -1));
        assertEquals(R.string.breakfast004_id, tap(menu, 3, 0).getIntExtra("com.dradevex.food.breakfast.id", -1));
    }

    @Test
    public void recipeScreen_showsTheOpenedRecipe() throws Exception {
        // Index 10 is row 11, an odd row, so child 1 is its title and this covers the title path.
        Intent opened = tap(startToMenu(), 10, 1);
        // Clearing drops the logs of the start and menu screens, so only the recipe screen's
        // AdView calls are counted.
        ShadowLog.clear();
        Activity recipe = Robolectric.buildActivity(BreakfastRecipeActivity.class, opened).setup().get();
        assertEquals(Arrays.asList("loadAd", "resume"), logs("AdView"));
        assertEquals("Classic. Pancakes", ((TextView) recipe.findViewById(R.id.recipe_name)).getText().toString());
        assertEquals(R.mipmap.breakfast011, createdFrom((ImageView) recipe.findViewById(R.id.recipe_img)));
        assertEquals(recipe.getString(R.string.breakfast011_ingredient), ((TextView) recipe.findViewById(R.id.recipe_ingredient)).getText().toString());
        assertEquals(recipe.getString(R.string.breakfast011_cook), ((TextView) recipe.findViewById(R.id.recipe_howto)).getText().toString());
    }

    @Test
    public void eachScreen_sendsItsNameToTheAppTracker() throws Exception {
        Activity menu = startToMenu();
        Robolectric.buildActivity(BreakfastRecipeActivity.class, tap(menu, 0, 0)).setup();
        List<String> hits = logs("Tracker");
        // One screen view per screen created, in order: start, menu, recipe.
        assertEquals(3, hits.size());
        assertTrue(hits.get(0).contains(menu.getString(R.string.startscreen)));
        assertTrue(hits.get(1).contains(menu.getString(R.string.recipemenuscreen)));
        assertTrue(hits.get(2).contains(menu.getString(R.string.recipescreen)));
        Analytics app = (Analytics) menu.getApplication();
        // The cast needs the manifest's application to be Analytics; the same instance on both
        // calls shows the map keeps the tracker.
        assertSame(app.getTracker(Analytics.TrackerName.APP_TRACKER), app.getTracker(Analytics.TrackerName.APP_TRACKER));
    }
}
