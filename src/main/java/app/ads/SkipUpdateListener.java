package app.ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * An {@link DialogInterface.OnClickListener} which simply dismisses the dialog
 * and saves in SharedPrefs that the user no longer wants to be reminded
 */
@SuppressWarnings("WeakerAccess")
public class SkipUpdateListener implements DialogInterface.OnClickListener {

  public final SharedPreferences prefs;

  public SkipUpdateListener(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // commit() writes before returning, so the "showupdate" flag is already stored when the next
    // onCreate reads it.
    prefs.edit().putBoolean("showupdate", false).commit();
  }
}
