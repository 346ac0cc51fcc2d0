package promo.launcher;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.utils.MyActivity;
import com.utils.MyApplication;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens promotions: the update link, the own banner and interstitial ads and push messages. It also
 * keeps each server's OpenVPN config under a key of its link.
 */
public class AdLauncher {

    /** What MyActivity shows of an alert ad, besides the promotion's pn, pn_ and pn_check. */
    public static final String[] ALERT_EXTRAS = {"title", "content", "imgUrl", "btnOK", "btnCancel"};

    /** The preference key under which the config of the server with this link is cached. */
    public static String configKey(String link) {
        return "config:" + link;
    }

    public static void saveConfig(Context context, int index, String config) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(configKey("link" + index), config).commit();
    }

    /** A package is promoted only while it is not installed here. */
    public static boolean isPackageEligible(Context context, String pn) {
        try {
            context.getPackageManager().getPackageInfo(pn, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Opens a "market://" or http link as given, else pn_ when it is an http link, else the
     * installed app pn when pn_check is "1", else the store page of pn.
     */
    public static void openAd(Context context, String pn, String pn_, String pn_check) {
        String link = "market://details?id=" + pn;
        if (pn.startsWith("market://") || pn.startsWith("http")) {
            link = pn;
        } else if (pn_ != null && pn_.startsWith("http")) {
            link = pn_;
        } else if ("1".equals(pn_check) && !isPackageEligible(context, pn)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(pn);
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent adIntent(Context context, String type, String pn, String pn_, String pn_check) {
        return new Intent(context, MyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type).putExtra("pn", pn).putExtra("pn_", pn_).putExtra("pn_check", pn_check);
    }

    /** A notification from the message's title and content; a tap opens the promotion. */
    public static void showNormalAd(Context context, String json, String pn, String pn_, String pn_check) throws JSONException {
        JSONObject ad = new JSONObject(json);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("ads", "Ads", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "ads");
        }
        PendingIntent open = PendingIntent.getActivity(context, pn.hashCode(), adIntent(context, "1", pn, pn_, pn_check),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(pn.hashCode(), builder.setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(ad.optString("title")).setContentText(ad.optString("content"))
                .setContentIntent(open).setAutoCancel(true).build());
    }

    /** The message as a full-screen alert in MyActivity. */
    public static void showAlertAd(Context context, String json, String pn, String pn_, String pn_check) throws JSONException {
        JSONObject ad = new JSONObject(json);
        Intent intent = adIntent(context, "2", pn, pn_, pn_check);
        for (String extra : ALERT_EXTRAS) {
            intent.putExtra(extra, ad.optString(extra));
        }
        context.startActivity(intent);
    }

    /** The next stored own interstitial in MyActivity, or a random one when RandomInterstitial is 1. */
    public static void showOwnInterstitial(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Cursor cursor = MyApplication.database.rawQuery("select * from myInterstitial ORDER BY id", null);
        try {
            if (!cursor.moveToFirst()) return;
            int interstitialId = prefs.getInt("InterstitialId", 0);
            int position = interstitialId % cursor.getCount();
            if (prefs.getInt("RandomInterstitial", 0) == 1) position = new Random().nextInt(cursor.getCount());
            cursor.moveToPosition(position);
            prefs.edit().putInt("InterstitialId", interstitialId + 1).commit();
            Intent intent = adIntent(activity, "2", column(cursor, "pn"), column(cursor, "pn_"), column(cursor, "pn_check"));
            for (String extra : ALERT_EXTRAS) {
                intent.putExtra(extra, column(cursor, extra));
            }
            activity.startActivity(intent);
        } finally {
            cursor.close();
        }
    }

    public static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndex(name));
    }
}
