/*
 * Stores event fields under plain keys with no hit type, unlike the real builders, which use
 * Measurement Protocol parameter names.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders.
 */
public class HitBuilders {

    public static class AppViewBuilder {
        final Map<String, String> hit = new HashMap<>();

        public Map<String, String> build() {
            return hit;
        }
    }

    public static class EventBuilder extends AppViewBuilder {

        public EventBuilder(String category, String action) {
            hit.put("category", category);
            hit.put("action", action);
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }
    }
}
