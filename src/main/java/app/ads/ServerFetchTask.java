/*
 * Fills numbered server slots in the default shared preferences from bundled and downloaded data,
 * and refreshes ad settings, as a background task. onPreExecute seeds six fixed servers from a
 * bundled config template on first run. doInBackground reads a text response made of
 * marker-delimited sections (ad IDs, initial selection, ad JSON, two flag lists, per-server rows)
 * along with a list of config URLs, and fills the first block of slots. It then appends servers
 * from a second, JSON list after that block and stores counts describing both blocks. Finally it
 * rebuilds the banner and interstitial tables in the app database from the stored ad JSON.
 */
package app.ads;

import promo.launcher.AdLauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.google.android.gms.ads.MobileAds;
import com.utils.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerFetchTask extends AsyncTask<String, String, String> {

    public Context context;
    public SharedPreferences prefs;
    /**
     * Lines of the first response that start with http or other:http, kept in response order;
     * position i pairs with enabledFlags[i] and with row i of the trailing values.
     */
    public ArrayList<String> serverUrls = new ArrayList<String>();
    /**
     * Comma-separated flags from the signal_start1 section; a "0" skips the matching entry of
     * serverUrls.
     */
    public String[] enabledFlags = null;
    /**
     * Comma-separated values from the signal_start2 section, indexed by position in the JSON
     * server list; "0" skips that server, and any other value becomes its signal.
     */
    public String[] signalValues = null;

    public ServerFetchTask(Context response_data){
        this.context = response_data;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(response_data);
    }

    /**
     * Reads the whole asset into one string using a buffer sized by available(); an IOException
     * yields an empty string.
     */
    public String readAsset(Context context, String file) {
        String strj = "";
        try {
            AssetManager assetManager = context.getAssets();
            InputStream in_s = assetManager.open(file);
            byte[] buffer = new byte[in_s.available()];
            in_s.read(buffer);
            in_s.close();
            strj = new String(buffer);
        } catch (IOException e) {}
        return strj;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // firstRunA stays true until doInBackground sets it false, so this seeding repeats on each
        // run until then.
        if (prefs.getBoolean("firstRunA", true)) {
            prefs.edit().putInt("fileCount", 6).commit();
            prefs.edit().putInt("selected", 0).commit();
            String str = readAsset(context, "data.dat");
            String str1, str2;
            str1 = "\nproto udp\nremote 203.0.113.1";
            str2 = "dev tun";
            // Each default server's config is the template with its own remote
            addServer(0, str.replace(str2, str2 + str1), "us");
            addServer(1, str.replace(str2, str2 + "\nproto udp\nremote 203.0.113.2"), "us");
            addServer(2, str.replace(str2, str2 + "\nproto udp\nremote 203.0.113.3"), "de");
            addServer(3, str.replace(str2, str2 + "\nproto udp\nremote 203.0.113.4"), "jp");
            addServer(4, str.replace(str2, str2 + "\nproto udp\nremote 203.0.113.5"), "lu");
            addServer(5, str.replace(str2, str2 + "\nproto udp\nremote 203.0.113.6 1194"), "lv");
        }
    }

    /**
     * Fills one slot: country code, empty city and credentials, signal "4", a linkN placeholder,
     * and the config text saved through AdLauncher.saveConfig. Each key is committed on its own.
     */
    public final void addServer(int index, String str, String country) {
        prefs.edit().putString("flag"+index, country).commit();
        prefs.edit().putString("city"+index, "").commit();
        prefs.edit().putString("user"+index, "").commit();
        prefs.edit().putString("pass"+index, "").commit();
        prefs.edit().putString("signal"+index, "4").commit();
        prefs.edit().putString("link" + index, "link"+index).commit();
        AdLauncher.saveConfig(context, index, str);
    }

    @Override
    public String doInBackground(String... arg0) {
        // Version code and language become query parameters; versionCode 12 in English gives
        // ?v=12&lan=en. Failures fall back to "0" and "invalid".
        String vn = "0";
        try{vn = String.valueOf(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode);}catch(Exception e){}
        // A configUrl preference overrides the built-in encoded address.
        String url = prefs.getString("configUrl", new String(Base64.decode("aHR0cDovLzE3Ni4zMS42OC4zMS92L2hlbGFsaWsvc291dGgta29yZWEvdi5waHA", Base64.DEFAULT)))+"?v="+vn;
        String lan = "invalid";
        try {
            lan = Locale.getDefault().getLanguage();
        }catch (Exception e){
        }
        url += "&lan="+lan;
                try {
            URL realurl = new URL(url);
            BufferedReader reader = new BufferedReader(new InputStreamReader(realurl.openStream()));
            String content = "";
            String line = "";
            try {
                while((line = reader.readLine())!=null){
                    // URL-like lines are collected as server sources, and every line, including
                    // those, also goes into content for section parsing.
                    if (line.trim().startsWith("http") || line.trim().startsWith("other:http")) serverUrls.add(line.trim());
                    content +=  "\n"+line;
                }
            } finally {
                reader.close();
            }
            content = content.trim();

            // The response holds sections between start and end markers
            int startIndexAdmob = content.lastIndexOf("admob_start") + 11;
            String admob_start = content.substring(startIndexAdmob);
            int endIndexAdmob = admob_start.lastIndexOf("admob_end");
            String adIds = admob_start.substring(0, endIndexAdmob).trim();

            try {
                if (!adIds.equals("")) {
                    // Expected line order is app ID, banner, interstitial, native; a shorter list
                    // stops at the first missing line, with earlier IDs already saved.
                    String[] res = adIds.split("\n");
                    // In debuggable builds enableTestAds writes fixed IDs, and the server's IDs
                    // are ignored.
                    if (!enableTestAds(context)) {
                        prefs.edit().putString("AId", res[0]).commit();
                        prefs.edit().putString("ABanner", res[1]).commit();
                        prefs.edit().putString("AInterstitial", res[2]).commit();
                        prefs.edit().putString("ANative", res[3]).commit();
                    }
                }
            } catch (Exception e) {
            }

            // The server's initial selection is applied once; after this, firstRunA is false and
            // onPreExecute no longer reseeds.
            if(prefs.getBoolean("firstRunA", true)){
                String select_start = content.substring(content.lastIndexOf("select_start") + 12);
                String select_end = select_start.substring(0, select_start.lastIndexOf("select_end")).trim();
                prefs.edit().putInt("selected", Integer.parseInt(select_end)).commit();
                prefs.edit().putBoolean("firstRunA", false).commit();
            }

            String admobAds = content.substring(content.lastIndexOf("ad_start") + 8);
            admobAds = admobAds.substring(0, admobAds.lastIndexOf("ad_end")).trim();
            // The ad JSON is stored raw and parsed near the end of this method, after the server
            // lists.
            prefs.edit().putString("ad_content", admobAds).commit();

            String flagEnabled = content.substring(content.lastIndexOf("signal_start1") + 13);
            flagEnabled = flagEnabled.substring(0, flagEnabled.lastIndexOf("signal_end1")).trim();
            enabledFlags = flagEnabled.split(",");

            String flagSignal = content.substring(content.lastIndexOf("signal_start2") + 13);
            flagSignal = flagSignal.substring(0, flagSignal.lastIndexOf("signal_end2")).trim();
            signalValues = flagSignal.split(",");

            // The remaining lines are per-server rows, read as five lines per entry of serverUrls.
            content = content.substring(content.lastIndexOf("signal_end2") + 11).trim();
            String[] values = content.split("\n");

            // sindex counts stored slots, so skipped entries leave no gaps: with flags 1,0,1 the
            // third URL lands in slot 1.
            int sindex = 0;
            for (int i = 0; i < serverUrls.size(); i++) {
                try {
                    if (enabledFlags == null) continue;
                    if (enabledFlags[i].equals("0")) continue;
                    String url_ = serverUrls.get(i);
                    // An other: prefix marks where the second tab begins; tab1_count takes the
                    // slot position of the last such entry.
                    if (url_.startsWith("other:")) {
                        url_ = url_.replace("other:", "");
                        prefs.edit().putInt("tab1_count", sindex).commit();
                    }
                    String yml_content = "";
                    try {
                        // Only the first server's config is downloaded, and only when it is not cached yet
                        if (sindex != 0 || !PreferenceManager.getDefaultSharedPreferences(context).getString(AdLauncher.configKey(url_), "").equals("")) {
                            yml_content = "";
                        } else {
                            realurl = new URL(url_);
                            reader = new BufferedReader(new InputStreamReader(realurl.openStream()));
                            line = "";
                            while ((line = reader.readLine()) != null) {
                                yml_content += "\n" + line;
                            }
                            reader.close();
                            yml_content = yml_content.trim();
                        }
                    } catch (Exception e) {
                    }
                    prefs.edit().putString("flag" + sindex, values[i * 5 + 1]).commit();
                    prefs.edit().putString("city" + sindex, values[i * 5 + 2]).commit();
                    prefs.edit().putString("user" + sindex, values[i * 5 + 3]).commit();
                    prefs.edit().putString("pass" + sindex, values[i * 5 + 4]).commit();
                    prefs.edit().putString("signal" + sindex, enabledFlags[i]).commit();
                    prefs.edit().putString("link" + sindex, url_).commit();
                    // Caching under the URL-derived key makes later runs skip this download.
                    if (!yml_content.equals("")) PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AdLauncher.configKey(url_), yml_content).commit();
                    sindex++;
                } catch (Exception e) {}
            }
            // pre_length is the size of the first block; the JSON servers are numbered after it.
            // If the response failed, the stored value from an earlier run stays.
            prefs.edit().putInt("pre_length", sindex).commit();
		} catch (Exception e) {
            // A failure anywhere in the first response still ends first-run mode, so onPreExecute
            // stops reseeding.
            prefs.edit().putBoolean("firstRunA", false).commit();
            e.printStackTrace();
        }

        int preLength = prefs.getInt("pre_length", 0);
        try{
            String encoded_url = "aHR0cDovLzkyLjIyMy4xMDMuODIvYXBpL3YxL2xpc3Q";
            // A listUrl preference overrides the built-in encoded address of the JSON server list.
            url = prefs.getString("listUrl", new String(Base64.decode(encoded_url, Base64.DEFAULT)));
            URL realurl = new URL(url);
            BufferedReader reader = new BufferedReader(new InputStreamReader(realurl.openStream()));
            String yml_content = "";
            String line = "";
            while((line = reader.readLine())!=null){
                yml_content +="\n"+line;
            }
            reader.close();
            // Expects a servers array whose entries hold ip, port, protocol, country_code and city
            // strings. A missing field ends the loop through the outer catch, and mid_length then
            // keeps its earlier value.
            JSONObject jsonObject = new JSONObject(yml_content);
            JSONArray jsonArray = jsonObject.getJSONArray("servers");
            String yam, template = readAsset(context, "data.dat");
            String ip ="", port="", protocol="", country="", city="";
            int sindex = 0;
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject row = jsonArray.getJSONObject(i);
                ip = row.getString("ip");
                port = row.getString("port");
                protocol = row.getString("protocol");
                country = row.getString("country_code");
                city = row.getString("city");
                // uk in any letter case is stored as gb; other codes are stored as sent.
                if (country.toLowerCase().equals("uk")) country= "gb";
                String reme = "\nproto "+ protocol + "\nremote " +ip+" "+port ;
                // Each server's config is the template with its own remote
                yam = template.replace("dev tun", "dev tun"+reme);
                try {
                    // With signal values, the server at JSON position i is kept only when its
                    // value is present and not "0", and that value becomes its signal. Without
                    // them, every server is kept with signal "5".
                    if (signalValues != null) {
                        if (signalValues[i] == null || signalValues[i].equals("0")) continue;
                        // Slots continue after the first block: with preLength 3, the first kept
                        // JSON server goes to slot 3.
                        prefs.edit().putString("flag"+(sindex + preLength), country).commit();
                        prefs.edit().putString("city" + (sindex + preLength), city).commit();
                        prefs.edit().putString("user" + (sindex + preLength), "").commit();
                        prefs.edit().putString("pass" + (sindex + preLength), "").commit();
                        prefs.edit().putString("signal"+(sindex + preLength), signalValues[i]).commit();
                        prefs.edit().putString("link" + (sindex + preLength), "link" + (sindex + preLength)).commit();
                        AdLauncher.saveConfig(context, (sindex + preLength), yam);
                        sindex++;
                    }else{
                        prefs.edit().putString("flag"+(sindex + preLength), country).commit();
                        prefs.edit().putString("city"+(sindex + preLength), city).commit();
                        prefs.edit().putString("user"+(sindex + preLength), "").commit();
                        prefs.edit().putString("pass"+(sindex + preLength), "").commit();
                        prefs.edit().putString("signal"+(sindex + preLength), "5").commit();
                        prefs.edit().putString("link"+(sindex + preLength), "link"+(sindex + preLength)).commit();
                        AdLauncher.saveConfig(context, (sindex + preLength), yam);
                        sindex++;
                    }
                } catch (Exception e) { }
            }
            // mid_length is the number of JSON servers kept.
            prefs.edit().putInt("mid_length", sindex).commit();
        }catch(Exception e){e.printStackTrace();}

        int mid_length = prefs.getInt("mid_length", 0);
        // A tab1_count of 0, whether unset or set at slot 0, becomes preLength, so the whole first
        // block forms the first tab.
        if (prefs.getInt("tab1_count", 0) == 0) {
            prefs.edit().putInt("tab1_count", preLength).commit();
        }
        // fileCount is the total slot count; 4 first-block servers plus 10 JSON servers gives 14.
        prefs.edit().putInt("fileCount", mid_length + preLength).commit();
        // If nothing was fetched, the counts fall back to the six seeded servers, all in the first
        // tab.
        if (mid_length+preLength == 0) {
            prefs.edit().putInt("fileCount", 6).commit();
            prefs.edit().putInt("tab1_count", 6).commit();
        }

        JSONObject jsonObject = null;
        try {
            String m_content = prefs.getString("ad_content", "");
            m_content = m_content.trim();
            // A missing or unparseable ad_content leaves jsonObject null; putAdSetting then leaves
            // each setting as it was.
            jsonObject = new JSONObject(m_content);
        } catch(Exception e){}

        try {
            // String settings are copied under the same key; a key absent from the JSON keeps its
            // earlier value.
            putAdSetting(jsonObject, "V_", true);
            putAdSetting(jsonObject, "V_pn_", true);
            putAdSetting(jsonObject, "V_pn_check", true);
            putAdSetting(jsonObject, "V_force", false);
            putAdSetting(jsonObject, "V_again", false);
        }catch(Exception e){}

        try {
            putAdSetting(jsonObject, "RandomBanner", false);
            // The table is emptied before the array is read, so if myBanner is absent or
            // jsonObject is null, the table stays empty.
            sql = "DELETE from myBanner;";MyApplication.database.execSQL(sql);
            String id, pn, imgUrl, imgUrl_, imgUrl_check;
            JSONArray arr = jsonObject.getJSONArray("myBanner");
            for( int i = 0; i < arr.length(); i++){
                JSONObject obj = arr.getJSONObject(i);
                id = obj.getString("id");
                pn = obj.getString("pn");
                imgUrl = obj.getString("imgUrl");
                imgUrl_ = obj.getString("pn_");
                imgUrl_check = obj.getString("pn_check");
                // Only entries whose package passes AdLauncher.isPackageEligible are inserted. A
                // missing field stops the loop, keeping the rows inserted so far.
                if (!AdLauncher.isPackageEligible(context, pn)) continue;
                MyApplication.database.execSQL("INSERT INTO myBanner VALUES(?,?,?,?,?);",
                        new Object[]{id, pn, imgUrl, imgUrl_, imgUrl_check});
            }
        } catch(Exception e){}

        try {
            // NumInterstitial sets how often InterstitialManager.showInterstitial falls back to
            // the own interstitial; a non-numeric value keeps the old one.
            putAdSetting(jsonObject, "NumInterstitial", false);
            putAdSetting(jsonObject, "RandomInterstitial", false);
            // As with banners, the table is emptied first, so a missing myInterstitial array
            // leaves it empty.
            sql = "DELETE from myInterstitial;";MyApplication.database.execSQL(sql);
            String id, pn, imgUrl, imgUrl_, imgUrl_check, title, content, btnOK, btnCancel;
            JSONArray arr = jsonObject.getJSONArray("myInterstitial");
            for( int i = 0; i < arr.length(); i++){
                JSONObject obj = arr.getJSONObject(i);
                id = obj.getString("id");
                pn = obj.getString("pn");
                imgUrl = obj.getString("imgUrl");
                imgUrl_ = obj.getString("pn_");
                imgUrl_check = obj.getString("pn_check");
                title = obj.getString("title");
                content = obj.getString("content");
                btnOK = obj.getString("btnOK");
                btnCancel = obj.getString("btnCancel");
                if (AdLauncher.isPackageEligible(context, pn)) {
                    MyApplication.database.execSQL("INSERT INTO myInterstitial VALUES(?,?,?,?,?,?,?,?,?);",
                            new Object[]{id, pn, imgUrl, imgUrl_, imgUrl_check, title, content, btnOK, btnCancel});
                }
            }
        } catch(Exception e){}

        // Returns "ok" no matter which steps above succeeded.
        return "ok";
    }

    /**
     * Copies jsonObject's value for key into preferences under the same key, either as a string or
     * parsed as an int. A null object, a missing key or a non-numeric value is caught and leaves
     * the preference unchanged.
     */
    public final void putAdSetting(JSONObject jsonObject, String key, boolean isStr){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);
        try {
            if (isStr) {
                pref.edit().putString(key, jsonObject.getString(key)).commit();
            } else {
                pref.edit().putInt(key, Integer.parseInt(jsonObject.getString(key))).commit();
            }
        } catch (Exception e) {
        }
    }

    public String sql;
    /**
     * Returns false with no side effects unless the app is debuggable. Otherwise it sets the ads
     * application ID in the app's metadata bundle and initializes MobileAds with it. It then
     * writes fixed ad unit IDs and enabling flags to preferences and returns true, so
     * doInBackground keeps these instead of the server's IDs.
     */
    public final boolean enableTestAds(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) return false;
        Context ctx_app = context.getApplicationContext();
        try {
            final PackageManager pm = ctx_app.getPackageManager();
            final ApplicationInfo ai = pm.getApplicationInfo(ctx_app.getPackageName(), PackageManager.GET_META_DATA);
            ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-3940256099942544~3347511713");
            MobileAds.initialize(ctx_app.getApplicationContext(), "ca-app-pub-3940256099942544~3347511713");
        }catch(PackageManager.NameNotFoundException e){ e.printStackTrace();}
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx_app);
        // AType 4 and AInt 1 satisfy the checks in InterstitialManager, so interstitials load with
        // these IDs.
        prefs.edit().putInt("AType", 4).commit();
        prefs.edit().putString("AId", "ca-app-pub-3940256099942544~3347511713").commit();
        prefs.edit().putString("ABanner", "ca-app-pub-3940256099942544/6300978111").commit();
        prefs.edit().putString("AInterstitial", "ca-app-pub-3940256099942544/1033173712").commit();
        prefs.edit().putString("ANative", "ca-app-pub-3940256099942544/2247696110").commit();
        prefs.edit().putInt("AInt", 1).commit();
        prefs.edit().putInt("ABan", 1).commit();
        prefs.edit().putInt("ANat", 1).commit();
        return true;
    }

}
