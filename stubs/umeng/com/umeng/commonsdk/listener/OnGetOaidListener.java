// Stand-in for UMeng's OnGetOaidListener: the OAID (or "") handed back by UMConfigure.getOaid.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
