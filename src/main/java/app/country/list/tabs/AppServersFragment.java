/*
 * Builds a scrolling list of server rows from the default SharedPreferences, one row for each
 * index in [firstServer, endServer). Each row shows the country name taken from flag<i>, the text
 * of city<i>, and a drawable named after the flag. Subclasses override only the two bounds to show
 * another slice of the same indexed entries. A tap stores the row's index under selected, sets
 * RESULT_OK and finishes the hosting activity, so the caller reads the choice from preferences
 * rather than from a result intent.
 */
package app.country.list.tabs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.text.util.ResourceNames;

import java.util.Locale;

/**
 * CountryActivity's first tab: the app's own servers, [0, tab1_count). A tap on a row selects that
 * server and returns to the main screen.
 */
public class AppServersFragment extends Fragment {

    public int firstServer(SharedPreferences prefs) {
        return 0;
    }

    public int endServer(SharedPreferences prefs) {
        return prefs.getInt("tab1_count", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = firstServer(prefs); i < endServer(prefs); i++) {
            final int index = i;
            // A missing flag defaults to "us", and lowercasing makes it match a drawable name. The
            // same code gives the country name in the default locale, for example "United States"
            // for "us".
            String flag = prefs.getString("flag" + i, "us").toLowerCase(Locale.ROOT);
            TextView row = new TextView(activity);
            row.setText(new Locale("", flag).getDisplayCountry().trim() + " - " + prefs.getString("city" + i, ""));
            row.setTextSize(18);
            row.setPadding(32, 32, 32, 32);
            row.setCompoundDrawablePadding(24);
            // getIdentifier returns 0 when no drawable has the flag's name, and 0 leaves the row
            // without a left icon.
            row.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier(
                    ResourceNames.concat("drawable/", flag), null, activity.getPackageName()), 0, 0, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit writes synchronously, so the value is stored before finish returns
                    // control to the caller that reads it.
                    prefs.edit().putInt("selected", index).commit();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        return scrollView;
    }
}
