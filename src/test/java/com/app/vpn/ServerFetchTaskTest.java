/*
 * Checks what one fetch of the server list leaves in preferences and in the database. The first
 * test points the app at the local server that serve starts and whose address it returns. The
 * second skips serve, so the fetch fails and six default servers stay. Servers sit in numbered
 * slots of keys such as city, flag, signal and link, and each server's config text is stored under
 * AdLauncher.configKey of a link.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.utils.MyApplication;

import org.junit.Test;

import promo.launcher.AdLauncher;

public class ServerFetchTaskTest extends AppTestBase {

    private String config(String link) {
        return prefs.getString(AdLauncher.configKey(link), "");
    }

    private static int remotes(String config) {
        // Counts "remote " lines that follow a newline: with limit -1 the split keeps trailing
        // pieces, so "dev\nremote a\nremote b" gives three pieces and a count of 2; a remote on
        // the very first line would not count.
        return config.split("\nremote ", -1).length - 1;
    }

    @Test
    public void fetchFillsServersUpdateSettingsAndOwnAds() throws Exception {
        String server = serve();
        fetch();

        // The ad section with its URLs comes first. Config blocks: us, de, a disabled lu, then
        // "other:" jp opens the second tab; the list adds us and lv, its signal 0 skips Luxembourg.
        assertEquals(5, prefs.getInt("fileCount", 0));
        assertEquals(2, prefs.getInt("tab1_count", 0));
        assertEquals("Frankfurt", prefs.getString("city1", ""));
        assertEquals("jp", prefs.getString("flag2", ""));
        assertEquals("Tokyo", prefs.getString("city2", ""));
        assertEquals("1", prefs.getString("signal2", ""));
        assertEquals(server + "/jp1.ovpn", prefs.getString("link2", ""));
        assertEquals("Dallas", prefs.getString("city3", ""));
        assertEquals("Riga", prefs.getString("city4", ""));
        assertEquals("5", prefs.getString("signal4", ""));

        // Only the first server's config is downloaded; each list server gets its own remote.
        assertTrue(config(server + "/us1.ovpn").contains("remote 192.0.2.1 1194"));
        assertEquals("", config(server + "/de1.ovpn"));
        // List servers' configs are looked up under the slot name "link4" itself rather than under
        // a URL.
        String riga = config("link4");
        assertEquals(1, remotes(riga));
        assertTrue(riga.contains("proto tcp\nremote 192.0.2.12 443"));
        assertTrue(!riga.contains("proto udp"));

        assertEquals("ca-app-pub-0000000000000000/1000000003", prefs.getString("AInterstitial", ""));
        assertEquals("2", prefs.getString("V_", ""));
        assertEquals(1, prefs.getInt("V_again", 0));
        assertEquals(2, prefs.getInt("NumInterstitial", 0));
        assertEquals(1, DatabaseUtils.queryNumEntries(MyApplication.database, "myBanner"));
        assertEquals(1, DatabaseUtils.queryNumEntries(MyApplication.database, "myInterstitial"));
    }

    @Test
    public void aServerThatIsDownKeepsTheSixDefaultsEachWithItsOwnRemote() throws Exception {
        fetch();

        // With no list, the six defaults fill slots 0 to 5 of a single tab, the last of them being
        // lv.
        assertEquals(6, prefs.getInt("fileCount", 0));
        assertEquals(6, prefs.getInt("tab1_count", 0));
        assertEquals("lv", prefs.getString("flag5", ""));
        for (int i = 0; i < 6; i++) {
            assertEquals(1, remotes(config("link" + i)));
        }
        assertTrue(config("link5").contains("proto udp\nremote 203.0.113.6 1194"));
    }
}
