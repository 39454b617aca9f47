package com.core.lib.common.manager.suspension;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The entries of the floating favourites window, in the order they were added.
 */
public class SuspensionManager {

    private static final SuspensionManager INSTANCE = new SuspensionManager();

    public final Map<String, SuspensionData> entries = new LinkedHashMap<>();

    public static SuspensionManager getInstance() {
        return INSTANCE;
    }

    public boolean containsKey(String id) {
        return entries.containsKey(id);
    }

    public void save(SuspensionData data) {
        entries.put(data.id, data);
    }

    public void remove(String id) {
        entries.remove(id);
    }

    public int getSuspensionCount() {
        return entries.size();
    }
}
