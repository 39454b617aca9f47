/*
 * Shows a full-screen dialog that turns a share link into a QR code, lets the user copy the link,
 * and saves the QR image to external storage after a long press. The link comes in through
 * setShareLink. onCreate then finds the views, wires the listeners and posts QR generation so it
 * runs once the image view has a size. The generated bitmap is kept in qrBitmap. A confirmed save
 * compresses it to a PNG on a background thread and then sends a media-scan broadcast from the
 * main thread.
 */
package com.dravitro.modulemine.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.core.lib.common.dialog.CommonDialog;
import com.core.lib.common.widget.OnMultiClickListener;
import com.core.lib.common.widget.baserx.OnRxMainListener;
import com.core.lib.common.widget.baserx.OnRxSubListener;
import com.core.lib.common.widget.baserx.RxScheduler;
import com.core.lib.utils.ToastUtils;
import com.dravitro.lib_common.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 添加好友
 */
public class MissionAddFriendDialog extends Dialog {
    public String shareLink;
    public Bitmap qrBitmap;
    public ImageView codeImage, copyButton, cancelButton;
    public CommonDialog confirmDialog;
    public String folderName = "JCamera";
    /**
     * This field is static, so all instances share the resolved directory and it is worked out
     * only once per process.
     */
    public static String saveDirectory = "";
    public final File externalStorageDir = Environment.getExternalStorageDirectory();

    public MissionAddFriendDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void createQrCode() {
        // The code is sized to the image view's current width and height, which are zero before
        // layout; that is why showQrCode posts this call.
        qrBitmap = CodeUtils.createImage(shareLink, codeImage.getWidth(), codeImage.getHeight(), null);
        codeImage.setImageBitmap(qrBitmap);
    }

    public final void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw link text, then shows a toast with a custom layout from the mine module.
        clipboard.setText(shareLink);
        ToastUtils.showWithLayout(getContext(), "链接已复制成功\n去微信分享给好友吧～",
                com.module.mine.R.layout.toast_mission_layout, 0);
    }

    public final void showQrCode() {
        // Posting delays generation until after layout and after the caller's current main-thread
        // work. A link set right after show() on the first showing is therefore the one encoded.
        codeImage.post(() -> {
            createQrCode();
        });
    }

    public final void initListeners() {
        /**
         * 对话框监听
         */
        confirmDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                // The save runs asynchronously, so both dialogs close before its result toast
                // appears.
                saveQrCodeToAlbum();
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    dismiss();
                }
            }

            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        /**
         * 长按布局弹出保存确认框
         */
        findViewById(com.module.mine.R.id.rl_dialog_mission_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The same confirm dialog is reused, and its button texts are set again after each
                // show.
                confirmDialog.show();
                confirmDialog.setSureText("保存");
                confirmDialog.setCancelText("取消");
                return false;
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
            }
        });

        cancelButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 获取图片保存目录，不存在时创建
     */
    public final String getSaveDirectory() {
        // An empty string means the path is not resolved yet. Once it is set, the cached path is
        // returned without checking that the folder still exists.
        if (saveDirectory.equals("")) {
            this.saveDirectory = externalStorageDir.getAbsolutePath() + File.separator + folderName;
            File f = new File(saveDirectory);
            if (!f.exists()) {
                // mkdir creates only the last folder level and its result is ignored, so a failed
                // creation shows up later as an IOException in saveBitmap.
                f.mkdir();
            }
        }
        return saveDirectory;
    }

    public final void initViews() {
        codeImage = findViewById(com.module.mine.R.id.iv_mission_code);
        copyButton = findViewById(com.module.mine.R.id.iv_mission_copy_2);
        cancelButton = findViewById(com.module.mine.R.id.iv_mission_cancel);

        // Created once during view setup and reused by the long-press listener.
        confirmDialog = new CommonDialog(getContext(), "保存图片", "是否保存二维码?");
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap 需要保存的图片
     */
    public final String saveBitmap(String directory, Bitmap bitmap) {
        // The new folderName only matters if the static directory has not been resolved yet. For
        // example, after a first save resolves "sportapp", later calls write there whatever name
        // is passed.
        folderName = directory;
        String dir = getSaveDirectory();
        String fileName;
        long mCurrentTime = System.currentTimeMillis();
        // The millisecond timestamp keeps names apart between saves, giving picture_<millis>.png
        // inside the resolved directory.
        fileName = dir + File.separator + "picture_" + mCurrentTime + ".png";
        try (FileOutputStream outStream = new FileOutputStream(fileName)) {
            BufferedOutputStream bos = new BufferedOutputStream(outStream);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty path is the failure signal that saveQrCodeToAlbum's main-thread listener
            // checks.
            return "";
        }
        return fileName;
    }

    public void saveQrCodeToAlbum() {
        RxScheduler.execute(new OnRxSubListener<String>() {
            @Override
            public String onSubThread() {
                try {
                    // If the QR has not been generated yet, this is reported as a failed save
                    // instead of throwing.
                    if (qrBitmap == null) {
                        return "";
                    } else {
                        String docName = "sportapp";
                        String filePath = saveBitmap(docName, qrBitmap);
                        return filePath;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }, new OnRxMainListener<String>() {
            @Override
            public void onMainThread(@NonNull String result) {
                // An empty result covers no bitmap, an I/O error, or any exception on the worker
                // thread; all of them show the same failure toast.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show("保存失败");
                } else {
                    ToastUtils.show("保存成功");
                    // 保存图片后发送广播通知更新数据库
                    Uri uri = Uri.fromFile(new File(result));
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    getContext().sendBroadcast(intent);

                }
            }
        });
    }

    public void setShareLink(String link) {
        shareLink = link;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.module.mine.R.layout.dialog_mission_add_friend);

        try {
            // A tap outside closes the dialog, and the window is centered and stretched to fill
            // the screen.
            setCanceledOnTouchOutside(true);
            final Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // The order matters because the listeners and QR generation use the views that
            // initViews finds.
            initViews();
            initListeners();
            showQrCode();

        } catch (Exception e) {
            // A setup exception is only logged, so the dialog stays shown with whatever was wired
            // before the failure.
            e.printStackTrace();
        }
    }
}
