/*
 * Shows and edits the signed-in user's account: nickname, formatted phone, avatar and whether a
 * password has been set, with rows that open the name, phone, password and unregister screens.
 * User data comes from LoginManager's cache or, when that is empty, from UserHttpApi, and
 * refreshUserInfo writes it back to the cache and computes the masked phone passed to the password
 * screen. Changing the avatar runs as a chain of activity results: the camera (2000) or the album
 * (2001) leads to a crop (2002), whose output file is uploaded, then its URL is saved to the
 * profile and broadcast. The photoFile and photoPath fields carry state between these steps, and
 * photoFile survives recreation through the saved instance state.
 */
package com.dravitro.modulemine.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.dialog.DialogInterface;
import com.core.lib.common.dialog.RecyclerViewDialog;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DigitUtil;
import com.core.lib.utils.FileProvider7;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.PhotoUtils;
import com.core.lib.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;
import com.dravitro.modulemine.entity.FileDataBean;
import com.dravitro.modulemine.entity.PhotoCameraUserIconBean;
import com.dravitro.modulemine.entity.UpdateUserInfo;
import com.dravitro.modulemine.vm.UserHttpApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountInfoActivity extends SystemBarActivity {
    public UserHttpApi httpApi = new UserHttpApi();
    public ConstraintLayout avatarLayout;
    public TextView nameView;
    public TextView phoneView;
    public ImageView avatarView;
    public TextView passwordView;
    /**
     * Holds the camera output file created by takePhoto until the crop starts, then is replaced by
     * the cropped file before upload so updateHeadImage can show it locally.
     */
    public File photoFile = null;
    /**
     * Crop output path returned by PhotoUtils; read when the crop result (2002) arrives.
     */
    public String photoPath = "";
    public String maskedPhone; //脱敏手机号
    public UserInfo userInfo; //用户信息
    public String passwordStatus; //1:已修改密码
    public RecyclerViewDialog pickerDialog = null;

    @Override
    public void bindEvent() {
        // The activity itself is the click listener for these rows.
        avatarLayout.setOnClickListener(this);
        findViewById(R.id.user_name_layout).setOnClickListener(this);
        findViewById(R.id.user_phone_layout).setOnClickListener(this);
        findViewById(R.id.user_psw_layout).setOnClickListener(this);
        findViewById(R.id.user_unregister_account).setOnClickListener(this);
        // Events on this key, including the one postAvatarUpdate sends from this same screen,
        // re-read the cached user from LoginManager and redraw the name and phone; type 6 also
        // marks the password as set so the row label switches to the change wording.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo updateUserInfo) {
                userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    //如果是修改了密码，则更新密码状态后，刷新用户信息
                    if (updateUserInfo.getType() == 6) {
                        userInfo.setModifyPwd("1");
                        passwordStatus = "1";
                        passwordView.setText(AppUtils.getString(R.string.user_change_account_pass));
                    }
                    refreshUserInfo(userInfo);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void initView() {
        avatarLayout = findViewById(R.id.rlAccountIcon);
        nameView = findViewById(R.id.stvAccountName);
        phoneView = findViewById(R.id.stvAccountPhone);
        avatarView = findViewById(R.id.ivUserIcon);
        passwordView = findViewById(R.id.stvAccountPass);
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        UserInfo info = LoginManager.getUserInfo();
        if (null != info) {
            // The label uses the change-password string only when modifyPwd is "1" and the
            // set-password string otherwise, including when no user is cached.
            passwordStatus = info.getModifyPwd();
        }
        passwordView.setText(AppUtils.getString("1".equals(passwordStatus) ? R.string.user_change_account_pass : R.string.user_setting_account_pass));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 2001 and 2002 are handled without checking resultCode; 2000 only on RESULT_OK. For
            // 2002 the upload only starts if the crop file exists.
            if (requestCode == 2001) {
                //相册选择URI
                if (data != null) {
                    // The picked URI is turned into a file path, and type 1 hands the URI to the
                    // crop step.
                    Uri uri = data.getData();
                    String path = PhotoUtils.INSTANCE.getPathFromUri(this, uri);
                    PhotoCameraUserIconBean info = new PhotoCameraUserIconBean(1, uri, path);
                    handleCameraResult(info);
                }
            } else if (requestCode == 2000) {
                //照相机实体文件路径
                PhotoCameraUserIconBean info = new PhotoCameraUserIconBean(2, null, "");
                // Type 2 crops the file in photoFile, so a cancelled capture is dropped here
                // instead of cropping an empty file.
                if (resultCode == RESULT_OK) {
                    handleCameraResult(info);
                }
            } else if (requestCode == 2002) {
                PhotoCameraUserIconBean info = new PhotoCameraUserIconBean(3, null, "");
                handleCameraResult(info);
            } else if (requestCode == 2101) {
                /*不操作*/
                return;
            }else if (resultCode == RESULT_OK) {
                // 998 reloads the user after a successful return; with a cached user this only
                // redraws from LoginManager's cache.
                if (requestCode == 998) {
                    loadUserInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping the camera target path lets the 2000 result still find photoFile if the activity
        // was recreated while the camera app was in front.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPhoto = savedInstanceState.getString("photoFile");
        if (savedPhoto != null) {
            photoFile = new File(savedPhoto);
        }
    }

    @Override
    public void processClick(View v) {
        // Taps are ignored until refreshUserInfo has set userInfo, which most target screens
        // receive.
        if (null == userInfo) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rlAccountIcon) {
            checkAvatarChangeable();
        } else if (id == R.id.user_name_layout) {
            AccountSetNameActivity.start(AccountInfoActivity.this, userInfo);
        } else if (id == R.id.user_phone_layout) {
            AccountSetPhoneActivityNew.start(AccountInfoActivity.this, userInfo);
        } else if (id == R.id.user_psw_layout) {
            /*修改密码*/
            AccountResetPwdActivity.start(this, userInfo, maskedPhone, passwordStatus);
        } else if (id == R.id.user_unregister_account) {
            startActivity(new Intent(AccountInfoActivity.this, UnregisterActivity.class));
        }
    }

    /**
     * 检测是否可以改头像
     */
    public final void checkAvatarChangeable() {
        // Only the exact response "true" opens the camera/album picker; any other value, including
        // empty, opens AlterUserIconActivity instead.
        httpApi.checkAvatarUploadPermission(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data) && data.equals("true")) {
                    showPhotoSourceDialog();
                } else {
                    AlterUserIconActivity.start(AccountInfoActivity.this);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // Falls back to the generic connection-failure string when the server gives no
                // message.
                String msg = TextUtils.isEmpty(errMsg) ? AppUtils.getString(R.string.user_net_error_connect_fail) : errMsg;
                showToastMsgShort(msg);
            }
        });
    }

    /**
     * Prefers the user cached in LoginManager and only fetches from the server, behind a loading
     * dialog, when nothing is cached; both paths end in refreshUserInfo and loadAvatar.
     */
    public final void loadUserInfo() {
        UserInfo obj = LoginManager.getUserInfo();
        if (null != obj) {
            refreshUserInfo(obj);
            loadAvatar(obj);
        } else {
            showDialogLoading(AppUtils.getString(R.string.user_hard_loading));
            httpApi.fetchUserInfo(new LifecycleCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo data) {
                    // The isFinishing checks keep late callbacks from touching the UI of a closing
                    // screen.
                    if (!isFinishing()) {
                        hideDialogLoading();
                        refreshUserInfo(data);
                        loadAvatar(data);
                    }
                }

                @Override
                public void onFailed(int code, String errMsg) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        showToastMsgShort(errMsg);
                    }
                }
            });

        }
    }

    /**
     * Replaces both the field and the LoginManager cache with the given user, then redraws; the
     * field must be set first because maskPhone reads userInfo, not the parameter.
     */
    public void refreshUserInfo(UserInfo user) {
        this.userInfo = user;
        LoginManager.setUserInfo(user);
        nameView.setText(user.getNickName());
        String mobile = user.getMobile();
        // The phone row shows DigitUtil's formatting, while the masked form is kept separately for
        // the password screen.
        String content = DigitUtil.formatPhone(mobile);
        phoneView.setText(content);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        maskPhone();
    }

    /**
     * 脱敏手机号
     */
    public final void maskPhone() {
        // An 11-character number gives starsLength 7, which is odd, so the first pass builds 3
        // digits, four stars and 3 digits, and the odd branch recomputes (11 - 5) / 2 = 3 and uses
        // five stars, keeping the length at 11. A 10-character number gives 3 digits, four stars
        // and 3 digits. Numbers shorter than 8 characters are left unmasked.
        int phoneLength = userInfo.getMobile().length();
        int starsLength = phoneLength - 4;
        boolean isOdd = false;
        if (starsLength % 2 != 0) {
            isOdd = true;
        }
        int stars4 = starsLength / 2;
        maskedPhone = userInfo.getMobile();
        //万一手机号格式错误，则不做脱敏（手机号位数越位）
        if (phoneLength >= 8) {
            maskedPhone = userInfo.getMobile().substring(0, stars4) + "****" + userInfo.getMobile().substring(phoneLength - stars4, phoneLength);
            if (isOdd) {
                stars4 = (phoneLength - 5) / 2;
                maskedPhone = userInfo.getMobile().substring(0, stars4) + "*****" + userInfo.getMobile().substring(phoneLength - stars4, phoneLength);
            }
        }
    }

    public final void showPhotoSourceDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.user_setting_camera));
        list.add(getString(R.string.user_setting_photo));

        // Item 0 is the camera and item 1 the album, matching the order the strings were added.
        pickerDialog = new RecyclerViewDialog(mContext, list);
        pickerDialog.setOnItemListener(new DialogInterface<String>() {
            @Override
            public void onItemSelected(String bean, int type) {
                pickerDialog.dismiss();
                if (type == 0) {
                    takePhoto();
                } else if (type == 1) {
                    // Without write-storage permission only the permission request (code 1002) is
                    // made on this tap; the album (request 2001) opens only when it is already
                    // granted.
                    if (ContextCompat.checkSelfPermission(AccountInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountInfoActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                1002);
                    } else {
                        PhotoUtils.INSTANCE.openAlbum(AccountInfoActivity.this, 2001);
                    }
                }
            }
        });
        pickerDialog.show();
    }

    public void loadAvatar(UserInfo user) {
        if (null != user) {
            // The avatar URL from the user object is loaded as is; null users are skipped.
            ImgLoadUtil.loadImage(mContext, user.getImg(), avatarView);
        }
    }

    /**
     * Types 1 and 2 both start a crop with request 2002 and keep its output path in photoPath;
     * type 3 switches photoFile to that cropped file and uploads it only if it exists. Type 2
     * relies on photoFile having been set by takePhoto or restored from saved state.
     */
    public void handleCameraResult(PhotoCameraUserIconBean info) {
        // 处理头像照片
        switch (info.type) {
            case 1: {
                //相册选取图片
                photoPath = PhotoUtils.INSTANCE.cropImageUri(this, info.uri, 2002);
            }
            break;
            case 2: {
                //手机调取照相功能后剪切图片
                String photoName = photoFile.getAbsolutePath();
                photoPath = PhotoUtils.INSTANCE.cropImage(this, photoName, 2002);
            }
            break;
            case 3: {
                //上传头像
                photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    uploadAvatarFile(photoFile);
                }
            }
            break;
        }
    }

    /**
     * 修改本人头像
     *
     * @param headImg 头像地址
     */
    public void updateHeadImage(final String headImg) {
        // Sends only the new headImg field to the profile endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", headImg);
        httpApi.fetchPersonalInfo(map, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // The local cropped file is shown when it still exists, avoiding a download;
                    // otherwise the returned URL is loaded.
                    if (photoFile != null && photoFile.exists()) {
                        ImgLoadUtil.loadImageFile(mContext, photoFile, avatarView, com.dravitro.lib_common.R.drawable.ic_user_default);
                    } else {
                        ImgLoadUtil.loadImage(mContext, headImg, avatarView);
                    }
                    // The cache is updated before the broadcast so the KEY_UpdateUserInfo observer
                    // reads the new image from LoginManager.
                    if (userInfo != null) {
                        userInfo.setImg(headImg);
                        LoginManager.setUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.user_setting_user_success));
                    postAvatarUpdate(headImg);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            }
        });
    }

    /**
     * 上传文件
     */
    public final void uploadAvatarFile(File file) {
        // With no connection the method stops here with a toast, before the loading dialog
        // appears.
        boolean isNetwork = NetWorkUtils.isConnected();
        if (!isNetwork) {
            ToastUtils.showShort("网络出了小差，连接失败");
            return;
        }
        showDialogLoading(AppUtils.getString(R.string.user_uploading));
        if (!LoginManager.isLogin()) {
            return;
        }

        // On success the returned image URL goes to updateHeadImage, which saves it to the profile
        // and hides the dialog again.
        httpApi.uploadFile(file, "1", new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    updateHeadImage(data.getImgUrl());
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            }
        });
    }

    /**
     * 去主动拍照
     */
    public final void takePhoto() {
        // Each missing permission is requested and the method returns, so the capture only starts
        // on a call made with camera and storage permissions already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请CAMERA权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1002);
            return;
        }

        PhotoUtils photoUtils = PhotoUtils.INSTANCE;
        // Without external storage the tap does nothing and no file is created.
        if (!photoUtils.hasSdcard()) {
            //无SD卡
            return;
        }
        File path = new File(photoUtils.getPhotoDir());
        if (!path.exists()) {
            path.mkdir();
        }
        // The millisecond timestamp names the file, so each capture gets a new file; the camera
        // writes to it through a FileProvider URI and reports back with request 2000.
        photoFile = new File(path, System.currentTimeMillis() + ".png");
        photoUtils.takePicture(this, FileProvider7.INSTANCE.getUriForFile(this, photoFile), 2000);
    }

    public void postAvatarUpdate(String httpUrl) {
        // The type 4 event carries the new URL in its fifth field; a second event on
        // KEY_UserUpdateAvatar carries the URL alone.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4,
                "", "", "", httpUrl, ""));
        LiveEventBus.get("KEY_UserUpdateAvatar").post(httpUrl);
    }

}
