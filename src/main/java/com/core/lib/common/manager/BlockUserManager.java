package com.core.lib.common.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * The users and anchors the signed-in user blocked.
 */
public class BlockUserManager {

    private static final BlockUserManager instance = new BlockUserManager();

    private final Set<String> users = new HashSet<>();
    private final Set<String> anchors = new HashSet<>();

    public static BlockUserManager getInstance() {
        return instance;
    }

    // isUser: id is a user id, else an anchor id.
    public boolean isContainUser(String id, boolean isUser) {
        return (isUser ? users : anchors).contains(id);
    }
}
