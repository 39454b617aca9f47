/*
 * Class initialization constructs a ConcurrentHashMap that no field keeps.
 */
package com.module.match.data.repository;

import java.util.concurrent.ConcurrentHashMap;

public class MatchListItemRepository {
    static {
        new ConcurrentHashMap<>();
    }
}
