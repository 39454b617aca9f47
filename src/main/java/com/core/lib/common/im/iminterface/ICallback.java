package com.core.lib.common.im.iminterface;

/** Result of an IM or push request. */
public interface ICallback {
    void onFail(int code);

    void onSuccess();
}
