/*
 * The static initializer builds a ConcurrentHashMap once, at class initialization, and stores no
 * reference to it.
 */
package com.module.match.data.repository;

import java.util.concurrent.ConcurrentHashMap;

public class MatchExtendsRepository {
    static {
        new ConcurrentHashMap<>();
    }
}
