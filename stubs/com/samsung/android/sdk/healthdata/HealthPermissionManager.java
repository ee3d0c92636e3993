/* Stand-in for the Samsung Health data SDK (com.samsung.android.sdk.healthdata, not served here): the members the app calls, over data a run stores in HealthDataStore. */
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Answers a permission request with what the store's user granted. */
public class HealthPermissionManager {
    public enum PermissionType {
        READ,
        WRITE
    }

    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PermissionKey && ((PermissionKey) other).dataType.equals(dataType)
                    && ((PermissionKey) other).permissionType == permissionType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(dataType, permissionType);
        }
    }

    public static class PermissionResult {
        private final Map<PermissionKey, Boolean> resultMap;

        PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            this.resultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return resultMap;
        }
    }

    private final HealthDataStore store;

    public HealthPermissionManager(HealthDataStore store) {
        this.store = store;
    }

    /**
     * No permission window appears and the activity is ignored; each key is answered from the
     * store's granted set, where the SDK asks the user on screen.
     */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
        Map<PermissionKey, Boolean> result = new HashMap<>();
        synchronized (store) {
            for (PermissionKey key : keys) result.put(key, store.granted.contains(key));
        }
        return new HealthResultHolder<>(new PermissionResult(result), null);
    }
}
