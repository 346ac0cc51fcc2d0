package app.country.list.tabs;

import android.content.SharedPreferences;

/**
 * CountryActivity's "Others" tab: the servers from the server list, [tab1_count, fileCount).
 */
public class OtherServersFragment extends AppServersFragment {

    @Override
    public int firstServer(SharedPreferences prefs) {
        return prefs.getInt("tab1_count", 0);
    }

    @Override
    public int endServer(SharedPreferences prefs) {
        return prefs.getInt("fileCount", 0);
    }
}
