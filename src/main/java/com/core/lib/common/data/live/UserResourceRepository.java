package com.core.lib.common.data.live;

import java.util.HashSet;
import java.util.Set;

/**
 * Resources (replays, videos) the user may not play in this build: listed by id.
 */
public class UserResourceRepository {

    public static final Set<String> restricted = new HashSet<>();

    public static boolean isRestricted(String resourceId) {
        return restricted.contains(resourceId);
    }
}
