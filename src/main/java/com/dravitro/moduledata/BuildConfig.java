package com.dravitro.moduledata;

public final class BuildConfig {
}
