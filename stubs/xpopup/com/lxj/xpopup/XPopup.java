// Stand-in for XPopup's XPopup.Builder: hands out the app's custom popup views for showing.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        /** The popup keeps its own context, so the builder needs nothing from this one. */
        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
