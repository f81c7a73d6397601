// Stand-in for Google Play services' HitBuilders: builds a screen view hit's fields.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {
        public Map<String, String> build() {
            return Collections.singletonMap("hitType", "screenview");
        }
    }
}
