/*
 * Checks that the toolbar's home button opens the navigation drawer, and that each of drawer rows
 * 1 to 4 does its action and closes the drawer. Rows 1 and 4 start view intents, checked by their
 * data. Row 2 starts a send intent, checked by its action. Row 3 shows an alert dialog, checked by
 * its title.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerTest extends AppTestBase {

    @Test
    public void theHomeButtonOpensTheDrawerAndEachRowDoesItsJobAndClosesIt() {
        MainActivity2 main = launchMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ViewGroup drawer = main.findViewById(R.id.nav_view);
        // Entry row-1 is the expected value for each row. A null entry means no intent is checked
        // for that row, and an about dialog is expected instead.
        String[] expected = {
                "market://details?id=com.app.vpn", Intent.ACTION_SEND, null, "market://search?q=pub:ExampleDev"};
        for (int row = 1; row <= 4; row++) {
            assertEquals(View.GONE, drawer.getVisibility());
            // The home button is found as whichever toolbar child is an ImageButton.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
            assertEquals(View.VISIBLE, drawer.getVisibility());
            // The loop taps rows 1 to 4 and never child 0.
            drawer.getChildAt(row).performClick();
            assertEquals(View.GONE, drawer.getVisibility());
            Intent started = shadowOf(app).getNextStartedActivity();
            if (expected[row - 1] == null) {
                assertEquals("Free VPN version 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            } else {
                assertEquals(expected[row - 1], row == 2 ? started.getAction() : started.getDataString());
            }
        }
    }
}
