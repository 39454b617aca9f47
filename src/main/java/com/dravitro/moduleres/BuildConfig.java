package com.dravitro.moduleres;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
