/*
 * Caches analytics trackers in a map keyed by TrackerName, all built for one fixed property id;
 * the getter is synchronized so the check and the put happen together, and two threads asking for
 * the same name on first use still get one shared tracker.
 */
package google;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The app's Application: hands out one analytics tracker per TrackerName.
 */
public class Analytics extends Application {

    /** The analytics property that the app's screen views go to. */
    private static final String PROPERTY_ID = "UA-00000000-0";

    /** The trackers that the app uses. */
    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /** Makes the tracker for a name on first use and hands the same one out after. */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            // GoogleAnalytics is handed the Application itself as its context.
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }
}
