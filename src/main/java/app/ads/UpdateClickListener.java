package app.ads;

import promo.launcher.AdLauncher;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * An {@link DialogInterface.OnClickListener} which passes the update link (the store page of this
 * app, or the given id without its "p_" prefix) and the two extra values on to {@code AdLauncher.openAd}, then
 * calls {@code finish()} on the given activity.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener
 {

  public final String packageId;
  public final String pn_check;
  public final String pn_;
  public final Activity activity;

  public UpdateClickListener(Activity activity, String packageId, String pn_, String pn_check) {
    this.activity = activity;
    this.packageId = packageId;
    this.pn_ = pn_;
    this.pn_check = pn_check;
    
  }

  @Override public void onClick(DialogInterface dialog, int which) {
	  
	  // The default target is this app's store page. An id starting with "p_" replaces it with the
	  // rest of the id, e.g. "p_abc" gives "abc".
	  String packageName = "market://details?id=" + activity.getPackageName();
	  if (packageId.startsWith("p_")) {
		packageName = packageId;
		packageName = packageName.substring(2);
	}

	AdLauncher.openAd(activity, packageName, pn_, pn_check);
    // The activity is finished after every click, once the hand-off is made.
    activity.finish();
  }
}
