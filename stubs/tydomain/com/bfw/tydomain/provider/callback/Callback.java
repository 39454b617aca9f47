// Stand-in for the TYDomain SDK's Callback: one result handed back.
package com.bfw.tydomain.provider.callback;

public interface Callback<T> {
    void onResult(T t);
}
