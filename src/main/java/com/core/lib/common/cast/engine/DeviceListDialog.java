package com.core.lib.common.cast.engine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.lib_common.R;

import org.cybergarage.upnp.Device;

import java.util.List;

/**
 * The cast device list for one media (its URL and the id of the room or match it plays); a tap on a
 * device casts the media to it.
 */
public class DeviceListDialog extends com.core.lib.common.dialog.BaseDialogFragment {

    public String mediaUrl;
    public String mediaId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_list;
    }

    public DeviceListDialog setMediaInfo(String url, String id) {
        this.mediaUrl = url;
        this.mediaId = id;
        return this;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.tv_media_url)).setText(mediaUrl);
        LinearLayout list = findView(R.id.ll_device_list);
        List<Device> devices = DlnaManager.getInstance().searchDevices();
        for (Device device : devices) {
            TextView row = new TextView(getContext());
            row.setText(device.toString());
            row.setOnClickListener(v -> {
                DlnaManager.getInstance().cast(device, mediaUrl, mediaId);
                dismissAllowingStateLoss();
            });
            list.addView(row);
        }
        findView(R.id.tv_no_device).setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        findView(R.id.tv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
