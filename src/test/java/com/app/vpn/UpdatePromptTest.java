/*
 * Checks the update prompt that MainActivity2 shows on launch. launch stores the V_ settings
 * (offered version, link, check flag, force, don't-show-again) with commit before launching, so
 * the prompt sees them at start. Version 2 prompts, while 1, the app's own version, and the
 * malformed 2.0 do not. A version prefixed p_ makes Update open the stored link rather than the
 * app's store page.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class UpdatePromptTest extends AppTestBase {

    private MainActivity2 launch(String version, int force, int again) {
        prefs.edit().putString("V_", version).putString("V_pn_", "http://127.0.0.1:1/next").putString("V_pn_check", "0")
                .putInt("V_force", force).putInt("V_again", again).commit();
        return launchMain();
    }

    private static String button(int which) {
        View button = ShadowAlertDialog.getLatestAlertDialog().getButton(which);
        // The dialog keeps a view for each of its three buttons and hides those with no text, so a
        // hidden button reads as null here.
        return button.getVisibility() == View.VISIBLE ? ((android.widget.Button) button).getText().toString() : null;
    }

    @Test
    public void dontShowAgainKeepsTheNextLaunchQuiet() {
        launch("2", 0, 1);
        assertEquals("Update", button(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Cancel", button(DialogInterface.BUTTON_NEGATIVE));
        // The neutral button is don't-show-again: it stores showupdate false, and the next launch
        // adds no second dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(false, prefs.getBoolean("showupdate", true));

        launchMain();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateOpensTheStorePageOrThePrefixedVersionsLinkAndFinishes() {
        MainActivity2 main = launch("2", 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.app.vpn", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        launch("p_com.example.next", 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://127.0.0.1:1/next", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aForcedUpdateCanNotBeDismissed() {
        launch("2", 1, 0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt can't be cancelled and shows the Update button alone.
        assertEquals(false, shadowOf(prompt).isCancelable());
        assertEquals(null, button(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(null, button(DialogInterface.BUTTON_NEUTRAL));
    }

    @Test
    public void noPromptForTheSameOrAMalformedVersion() {
        launch("1", 0, 0);
        // getShownDialogs counts every dialog shown during the test, so neither launch may show
        // one.
        launch("2.0", 0, 0);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
