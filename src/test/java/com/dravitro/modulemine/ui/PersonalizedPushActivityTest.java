/*
 * Flips the push checkbox on one PersonalizedPushActivity, builds a second instance, and expects
 * that instance to show the flipped state.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.module.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U11: the push switch is saved and shown again when the screen is reopened. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedPushActivityTest {

    @Test
    public void U11_switchIsKept() {
        PersonalizedPushActivity first = Robolectric.buildActivity(PersonalizedPushActivity.class).setup().get();
        CheckBox box = first.findViewById(R.id.cb_setting_float_play);
        // Reading the starting state first lets the test pass whatever the default is.
        boolean before = box.isChecked();
        box.performClick();
        PersonalizedPushActivity again = Robolectric.buildActivity(PersonalizedPushActivity.class).setup().get();
        assertEquals(!before, ((CheckBox) again.findViewById(R.id.cb_setting_float_play)).isChecked());
    }
}
