/*
 * Declares image-loading option types: a load priority and a disk caching mode, each constant
 * carrying a fixed integer code, plus empty OverrideSize and Builder holders.
 */
package com.core.lib.common.glide.strategy;

import com.core.lib.common.glide.utils.RoundType;

public final class ImageOptions {
    private ImageOptions(){
        DiskCache cache = DiskCache.AUTOMATIC;
        LoadPriority priority = LoadPriority.NORMAL;
        RoundType type = RoundType.ALL;
    }

    public enum LoadPriority {
        /**
         * Codes rise with urgency, from LOW at 1 to IMMEDIATE at 4.
         */
        LOW(1), NORMAL(2), HIGH(3), IMMEDIATE(4);

        private final int priority;
        LoadPriority(int priority) {
            this.priority = priority;
        }

        public final int getPriority() {
            return this.priority;
        }
    }

    public enum DiskCache {
        /**
         * Codes run from NONE at 1 to ALL at 5 in declaration order.
         */
        NONE(1), AUTOMATIC(2), RESOURCE(3), DATA(4), ALL(5);

        private final int strategy;

        DiskCache(int strategy) {
            this.strategy = strategy;
        }

        public final int getStrategy() {
            return this.strategy;
        }
    }

    public static final class OverrideSize {

    }

    public final static class Builder {
        public Builder() {
            new ImageOptions();
        }
    }
}
