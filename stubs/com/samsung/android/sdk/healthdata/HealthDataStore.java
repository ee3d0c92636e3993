/* Stand-in for the Samsung Health data SDK (com.samsung.android.sdk.healthdata, not served here): the members the app calls, over data a run stores in HealthDataStore. */
package com.samsung.android.sdk.healthdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Records per data type, and the permissions the user granted. */
public class HealthDataStore {
    final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    final Set<HealthPermissionManager.PermissionKey> granted = new HashSet<>();

    public synchronized void insert(String dataType, Map<String, Object> record) {
        records.computeIfAbsent(dataType, type -> new ArrayList<>()).add(new HashMap<>(record));
    }

    public synchronized void grant(HealthPermissionManager.PermissionKey key) {
        granted.add(key);
    }

    synchronized List<Map<String, Object>> read(String dataType) {
        return new ArrayList<>(records.getOrDefault(dataType, new ArrayList<>()));
    }
}
