package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U5: an account that may not upload picks a default avatar, which the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest extends ServerTest {

    @Before
    public void setUp() {
        UserInfo user = user();
        user.setMobile("13900000000");
        user.setNickName("球迷小王");
        start("{\"users\":[{\"uid\":10001,\"mobile\":\"13900000000\",\"nickName\":\"球迷小王\",\"token\":\"tk1\","
                + "\"canUploadAvatar\":false}],\"defaultAvatars\":[\"avatar/a1.png\",\"avatar/a2.png\"]}", user);
    }

    @Test
    public void U5_defaultAvatarIsSaved() {
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        info.findViewById(R.id.rlAccountIcon).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(info).getNextStartedActivity()) != null);
        assertEquals(AlterUserIconActivity.class.getName(), next[0].getComponent().getClassName());

        AlterUserIconActivity alter = Robolectric.buildActivity(AlterUserIconActivity.class, next[0]).setup().get();
        await(() -> alter.adapter.getItemCount() == 2);
        RecyclerView list = alter.findViewById(R.id.rv_alter_user_icon_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        await(alter::isFinishing);
        assertEquals("avatar/a2.png", server.store().getAsJsonArray("users").get(0).getAsJsonObject().get("img").getAsString());
        assertEquals("avatar/a2.png", LoginManager.getUserInfo().getImg());
    }
}
