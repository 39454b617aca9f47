/*
 * Marker annotation with no members, discarded at compile time.
 */
package com.dravitro.modulehome.community.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PublishIntentParam {}
