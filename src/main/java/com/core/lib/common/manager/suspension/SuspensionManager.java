/*
 * Stores the pinned floating-window entries as one Gson JSON array under a single preferences key.
 * Every call parses that array again, and each write rewrites the whole array, so no list is kept
 * in memory.
 */
package com.core.lib.common.manager.suspension;

import com.core.lib.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinned entries of the floating window, oldest first, kept in the preferences.
 */
public class SuspensionManager {

    public static final String SP_KEY = "SP_SUSPENSION_LIST";
    private static final SuspensionManager INSTANCE = new SuspensionManager();

    public static SuspensionManager getInstance() {
        return INSTANCE;
    }

    public List<SuspensionData> getAll() {
        // Returns a fresh list on each call; changing it has no effect until it is written back.
        List<SuspensionData> list = new Gson().fromJson(SpUtil.getString(SP_KEY, "[]"), new TypeToken<List<SuspensionData>>() {
        }.getType());
        // Gson returns null for an empty or "null" string, so callers always get a list.
        return list == null ? new ArrayList<>() : list;
    }

    public boolean containsKey(String id) {
        for (SuspensionData data : getAll()) {
            if (data.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public int getSuspensionCount() {
        return getAll().size();
    }

    public void save(SuspensionData data) {
        List<SuspensionData> list = getAll();
        // Drops any entry with the same id before appending, so ids stay unique and a re-saved
        // entry moves to the end. For example, [a, b, c] saving b gives [a, c, b].
        list.removeIf(d -> d.id.equals(data.id));
        list.add(data);
        SpUtil.putString(SP_KEY, new Gson().toJson(list));
    }

    public void remove(String id) {
        List<SuspensionData> list = getAll();
        // An id that is not present writes the same list back unchanged.
        list.removeIf(d -> d.id.equals(id));
        SpUtil.putString(SP_KEY, new Gson().toJson(list));
    }
}
