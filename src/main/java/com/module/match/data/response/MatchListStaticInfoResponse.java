/*
 * Declares an empty response type with no fields or methods.
 */
package com.module.match.data.response;

public class MatchListStaticInfoResponse {
}
