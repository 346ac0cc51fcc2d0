/*
 * Drives the whole app under Robolectric as a console run with no assertions. It points configUrl
 * and listUrl at the server named by the server system property, binds OpenVPNService and starts
 * from the launcher intent. For up to 100 rounds it builds every activity the app has asked to
 * start and prints each new screen's visible texts. It also prints a newly shown dialog, then
 * advances real and looper time by 100 ms. Intents for other packages are only printed, never
 * followed.
 */
package com.app.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.blinkt.openvpn.core.OpenVPNService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start with Robolectric as its host (README's start command): it points the two server
 * settings at the stand-in server, binds OpenVPNService as Android would, launches the launcher
 * activity, lets the clock run and launches each activity that the app starts, printing each
 * screen that opens with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The default address applies when no -Dserver=... is passed.
        String server = System.getProperty("server", "http://127.0.0.1:8765");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("configUrl", server + "/config.txt").putString("listUrl", server + "/list.json").commit();
        Intent bind = new Intent(OpenVPNService.START_SERVICE);
        // Registers the binder from OpenVPNService.onBind, so the app's bindService call to that
        // component receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                Robolectric.buildService(OpenVPNService.class).create().get().onBind(bind));

        List<Object> shown = new ArrayList<>();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int tick = 0; tick < 100; tick++) {
            List<Intent> started = new ArrayList<>();
            for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(0, next);
            }
            for (Intent intent : started) {
                // An intent with no component, or one for another package such as a store or share
                // link, cannot be built here and is only logged.
                if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("== opens " + intent.getAction() + " " + intent.getData());
                    continue;
                }
                Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the activity through create, start and resume, so its views exist
                // and can be printed.
                Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
                shown.add(screen);
                print(activity.getSimpleName(), screen.getWindow().getDecorView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog reports only the newest dialog. The shown list stops the same dialog
            // from being printed again every round.
            if (dialog != null && dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
                print("dialog", dialog.getWindow().getDecorView());
            }
            // The real sleep lets background threads such as network fetches progress. idleFor
            // then advances the looper's clock and runs delayed main-thread work that falls due.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Walks the view tree depth first in child order. It skips any view that is not VISIBLE along
     * with its whole subtree, and prints the non-empty text of each TextView, buttons included.
     */
    static void print(String title, View root) {
        System.out.println("== " + title);
        List<View> views = new ArrayList<>();
        views.add(root);
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view.getVisibility() != View.VISIBLE) continue;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                // Pushing the children to the front in reverse order makes the first child the
                // next view taken.
                for (int index = ((ViewGroup) view).getChildCount() - 1; index >= 0; index--) {
                    views.add(0, ((ViewGroup) view).getChildAt(index));
                }
            }
        }
    }
}
