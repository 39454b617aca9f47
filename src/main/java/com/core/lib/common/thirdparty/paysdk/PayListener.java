package com.core.lib.common.thirdparty.paysdk;

/**
 * Outcome of a pay SDK call; type is the provider type given to PayProvider.create.
 */
public interface PayListener {

    void onSuccess(int type);

    void onError(int type, int code, String message);
}
