package com.core.lib.common.picker.listener;

import androidx.annotation.Nullable;

/**
 * Hears the positions and items an OptionPickerView's wheels stop on (-1 and null for a wheel not used).
 */
public interface OnOptionSelectedListener<T> {
    void onOptionSelected(int opt1Position, @Nullable T item1, int opt2Position, @Nullable T item2, int opt3Position, @Nullable T item3);
}
