package com.dravitro.modulehome;

public final class BuildConfig {
}
