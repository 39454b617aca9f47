package com.dravitro.modulemine.ui.fragment;

import com.core.lib.common.base.H5WebFragment;

/**
 * The H5 payment page inside WalletWebActivity (KEY_WEB_URL / KEY_WEB_TITLE / KEY_WEB_JS_TYPE).
 */
public class WalletWebFragment extends H5WebFragment {
}
