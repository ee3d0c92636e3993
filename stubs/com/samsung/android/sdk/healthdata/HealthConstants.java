/* Stand-in for the Samsung Health data SDK (com.samsung.android.sdk.healthdata, not served here): the members the app calls, over data a run stores in HealthDataStore. */
package com.samsung.android.sdk.healthdata;

/** Data type names of the health store. */
public final class HealthConstants {
    private HealthConstants() { }

    public static final class StepCount {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.step_count";

        private StepCount() { }
    }
}
