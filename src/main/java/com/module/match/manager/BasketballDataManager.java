/*
 * Declares an empty class with no fields or methods.
 */
package com.module.match.manager;

public class BasketballDataManager {
}
