/*
 * Keeps two id lists, blocked users and blocked anchors, as comma-joined strings in the
 * preferences. Every call reloads the chosen list into an ordered set, changes it and writes it
 * back, so nothing is cached between calls. The set drops duplicates and keeps the order in which
 * ids were first added.
 */
package com.core.lib.common.manager;

import android.text.TextUtils;

import com.core.lib.utils.SpUtil;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The signed-in user's block list kept on the device: blocked user ids (isUser true) and blocked
 * anchor ids (isUser false), stored in the preferences.
 */
public class BlockUserManager {

    private static final String KEY_USERS = "block_user_ids";
    private static final String KEY_ANCHORS = "block_anchor_ids";
    private static final BlockUserManager INSTANCE = new BlockUserManager();

    public static BlockUserManager getInstance() {
        return INSTANCE;
    }

    private Set<String> load(boolean isUser) {
        // An empty saved value gives an empty set, not a set with one empty id.
        String saved = SpUtil.getString(isUser ? KEY_USERS : KEY_ANCHORS, "");
        Set<String> ids = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(saved)) {
            ids.addAll(Arrays.asList(saved.split(",")));
        }
        return ids;
    }

    private void store(Set<String> ids, boolean isUser) {
        SpUtil.putString(isUser ? KEY_USERS : KEY_ANCHORS, TextUtils.join(",", ids));
    }

    public boolean isContainUser(String id, boolean isUser) {
        // An empty or null id is never reported as blocked.
        return !TextUtils.isEmpty(id) && load(isUser).contains(id);
    }

    public void saveUser(String id, boolean isUser) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Set<String> ids = load(isUser);
        // Adding an id that is already there changes nothing; with "a,b" saved, adding "b" stores
        // "a,b" and adding "c" stores "a,b,c".
        ids.add(id);
        store(ids, isUser);
    }

    public void delUser(String id, boolean isUser) {
        Set<String> ids = load(isUser);
        // Removing an id that is absent still rewrites the same list.
        ids.remove(id);
        store(ids, isUser);
    }

    /** Replaces the blocked user ids with the server's list. */
    public void saveUserBlockDb(java.util.List<String> userIds) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : userIds) {
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
        store(ids, true);
    }

    public void clearBlockUser() {
        // Both lists are stored as empty strings, which load reads back as empty sets.
        store(new LinkedHashSet<>(), true);
        store(new LinkedHashSet<>(), false);
    }
}
