/*
 * Keeps the app's own ads in the SQLite file ads.db at schema version 1. onCreate makes a banner
 * table and an interstitial table that share the id, pn, imgUrl, pn_ and pn_check columns.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The own ads that ServerFetchTask stores: banners for MyAdView and interstitials for MyActivity.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {

    public AdDatabaseHelper(Context context) {
        super(context, "ads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE myBanner(id INTEGER, pn TEXT, imgUrl TEXT, pn_ TEXT, pn_check TEXT);");
        // Interstitial rows add the alert's texts. Readers that go by column name are unaffected
        // by order, but positional INSERT ... VALUES statements must follow this column order.
        db.execSQL("CREATE TABLE myInterstitial(id INTEGER, pn TEXT, imgUrl TEXT, pn_ TEXT, pn_check TEXT, "
                + "title TEXT, content TEXT, btnOK TEXT, btnCancel TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
