package com.core.lib.common.cast.engine;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.lib.common.dialog.BaseDialogFragment;

/**
 * Lists the TVs that can take the stream; none is found here, so it says so.
 */
public class DeviceListDialog extends BaseDialogFragment {

    public String url;
    public String id;

    public DeviceListDialog setCastInfo(String url, String id) {
        this.url = url;
        this.id = id;
        return this;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setText("未发现可投屏的设备");
        return view;
    }
}
