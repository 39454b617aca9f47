package com.core.lib.common.dialog;

/**
 * A dialog's choice: the item picked and its type (its place in the list). Some dialogs report
 * it as onItemClick; that is the same choice.
 */
public interface DialogInterface<T> {

    void onItemSelected(T t, int type);

    default void onItemClick(T t, int position) {
        onItemSelected(t, position);
    }

    default void onCancel() {
    }
}
