/*
 * Changes the avatar in two ways, chosen by the store's canUploadAvatar flag. With false, the
 * avatar row opens AlterUserIconActivity, which lists the two default avatars, and picking one
 * saves it. With true, the row opens a picker dialog that leads through an album result and a crop
 * result to an upload. Both paths check that the server store's img and LoginManager's cached user
 * agree.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.dialog.RecyclerViewDialog;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/** U5: the avatar changes, by a default avatar (an account that may not upload) or by album, crop and upload. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest extends ServerTest {

    /**
     * Overloads ServerTest.start; the boolean goes literally into the store JSON, and the
     * signed-in user has the same mobile and nickname as the stored one.
     */
    private void start(boolean canUpload) {
        UserInfo user = user();
        user.setMobile("13900000000");
        user.setNickName("球迷小王");
        start("{\"users\":[{\"uid\":10001,\"mobile\":\"13900000000\",\"nickName\":\"球迷小王\",\"token\":\"tk1\","
                + "\"canUploadAvatar\":" + canUpload + "}],\"defaultAvatars\":[\"avatar/a1.png\",\"avatar/a2.png\"]}", user);
    }

    @Test
    public void U5_defaultAvatarIsSaved() {
        start(false);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        info.findViewById(R.id.rlAccountIcon).performClick();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the started Intent is kept in a one-element array
        // while polling.
        await(() -> (next[0] = shadowOf(info).getNextStartedActivity()) != null);
        assertEquals(AlterUserIconActivity.class.getName(), next[0].getComponent().getClassName());

        AlterUserIconActivity alter = Robolectric.buildActivity(AlterUserIconActivity.class, next[0]).setup().get();
        // Two items, one for each entry in defaultAvatars.
        await(() -> alter.adapter.getItemCount() == 2);
        // Row 1 is the second default, avatar/a2.png.
        tapRow(alter.findViewById(R.id.rv_alter_user_icon_list), 1);
        // The activity finishing marks the save as done, so the store and the cached user can be
        // read next.
        await(alter::isFinishing);
        assertEquals("avatar/a2.png", server.store().getAsJsonArray("users").get(0).getAsJsonObject().get("img").getAsString());
        assertEquals("avatar/a2.png", LoginManager.getUserInfo().getImg());
    }

    @Test
    public void U5_albumPhotoIsCroppedUploadedAndSaved() throws Exception {
        start(true);
        // Granting both storage permissions lets the album path go ahead without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        info.findViewById(R.id.rlAccountIcon).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof RecyclerViewDialog);
        // Row 1 of the dialog's list is the choice that leads to the album Intent read below.
        tapRow(ShadowDialog.getLatestDialog().findViewById(com.fenrotia.dq17.R.id.rv_dialog_items), 1);

        File picked = new File(info.getCacheDir(), "picked.jpg");
        // The file must exist before the album result names it; its three bytes are not what ends
        // up uploaded.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Intent album = shadowOf(info).getNextStartedActivity();
        // Returns RESULT_OK with the picked file's Uri, which makes the activity start the crop
        // Intent.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        // These bytes only need to come back unchanged from the uploaded image's URL.
        byte[] cropped = {(byte) 0xff, (byte) 0xd8, 0, 13, 10, 45, 45, (byte) 0xff, (byte) 0xd9};
        // The crop app writes through the FileProvider address: its "cache" root is the external cache dir.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Removing the "/cache/" prefix maps, for example, /cache/x.jpg to x.jpg inside the
        // external cache dir; the file must be written before the result below.
        Files.write(new File(info.getExternalCacheDir(), output.getPath().substring("/cache/".length())).toPath(), cropped);
        // The crop result has no data, so the activity reads the cropped file from the output
        // address.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);

        await(() -> LoginManager.getUserInfo().getImg() != null);
        String img = LoginManager.getUserInfo().getImg();
        assertEquals(img, server.store().getAsJsonArray("users").get(0).getAsJsonObject().get("img").getAsString());
        // Downloading img yields exactly the cropped bytes, so the upload sent the cropped file
        // and not the picked one.
        assertArrayEquals(cropped, new URL(img).openStream().readAllBytes());
    }
}
