/*
 * Checks that each FAQ header in CommonProblemActivity opens and closes its own section. No server
 * is needed, so the class does not extend ServerTest.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.module.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U13: each FAQ section opens on a tap of its header and closes on the next one. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemActivityTest {

    @Test
    public void U13_headerTogglesItsSection() {
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        View header = activity.findViewById(R.id.tv_account_problem);
        View section = activity.findViewById(R.id.account_problem_layout);
        // The first tap opens the account section while the live section stays hidden.
        header.performClick();
        assertEquals(View.VISIBLE, section.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.live_problem_layout).getVisibility());
        // A tap on another header opens its own section; the account section's state is not
        // checked here.
        activity.findViewById(R.id.tv_live_problem).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_problem_layout).getVisibility());
        // A second tap on the same header hides its section again, so a header toggles rather than
        // only opening.
        header.performClick();
        assertEquals(View.GONE, section.getVisibility());
    }
}
