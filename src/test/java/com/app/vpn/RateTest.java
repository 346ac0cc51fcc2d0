/*
 * Launches the main screen four times and asserts there is no alert dialog yet, then launches a
 * fifth time and asserts the latest dialog's title is the rate library's rate_dialog_title.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RateTest extends AppTestBase {

    @Test
    public void theRatePromptShowsOnTheFifthLaunch() {
        for (int launch = 1; launch < 5; launch++) {
            launchMain();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launchMain();
        assertEquals(app.getString(hotchemi.android.rate.R.string.rate_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
