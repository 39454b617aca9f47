package com.dravitro.lib_common;

public final class BuildConfig {
}
