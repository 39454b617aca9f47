package com.core.lib.common.picker.wheel;

/**
 * An item a WheelView shows by this text.
 */
public interface IWheelEntity {
    String getWheelText();
}
