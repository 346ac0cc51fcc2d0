/*
 * Runs the main screen: a drawer with a navigation host, binding to the VPN service while visible,
 * and update and rating prompts at start. VPN state changes come in through updateState, become a
 * number from 10 to 100 in vpnState, and drive HomeFragment's static views on the UI thread. State
 * is shared through the static vpnService, HomeFragment's static fields and default
 * SharedPreferences keys such as "selected", "fileCount" and the "V_" update settings. The state
 * listener is added in onCreate and removed in onDestroy; the service is bound in onResume and
 * unbound in onPause.
 */
package com.app.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ads.DismissClickListener;
import app.ads.InterstitialManager;
import app.ads.SkipUpdateListener;
import app.ads.UpdateClickListener;

import com.app.vpn.ui.home.HomeFragment;
import com.google.android.material.navigation.NavigationView;
import com.utils.MyApplication;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class MainActivity2 extends AppCompatActivity implements  NavigationView.OnNavigationItemSelectedListener, VpnStatus.StateListener {
    public AppBarConfiguration mAppBarConfiguration;

    
    /**
     * Static, so disconnectVpn and other code can reach the service; it is null until a bind
     * completes and after the service disconnects.
     */
    public static OpenVPNService vpnService;
    public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast only works while the service returns its LocalBinder, which a bind within
			// the same process does.
			MainActivity2.vpnService = ((OpenVPNService.LocalBinder)service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			MainActivity2.vpnService = null;
		}
	};
	/**
	 * Stays 0 until the first state arrives; then 10 means no process, 100 connected, and 20 to 90
	 * the steps of connecting.
	 */
	public int vpnState = 0;
    
  
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Handles request code 200 whatever resultCode says, so backing out of the picker also
    	// runs this check.
    	if (requestCode == 200) {
			SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			int selected = mPrefs.getInt("selected", 0);
			int count = mPrefs.getInt("fileCount", 0);
			// A selection at or past fileCount lies past the last server and resets to 0.
			if (selected >= count) {
				mPrefs.edit().putInt("selected", 0).commit();
				selected = 0;
			}
			// Only a change of selection updates the header and disconnects. For example flag "DE"
			// and city "Berlin" under index 2 give the text "Germany - berlin" (country name in
			// the device language) and the resource "drawable/de".
			if (HomeFragment.selectedIndex != selected) {
				String f = mPrefs.getString("flag" + selected, "us").toLowerCase(Locale.ROOT);
				String c = mPrefs.getString("city" + selected, "").toLowerCase();
				Locale loc = new Locale("",f);
				HomeFragment.countryNameText.setText(loc.getDisplayCountry().trim() + " - " + c);
				String resName = "drawable/" + f ;
				// getIdentifier returns 0 when no drawable has that name, for example when the
				// flag code is not a bundled image.
				int flagId = getResources().getIdentifier(resName, null, getPackageName());
				HomeFragment.flagImage.setImageResource(flagId);

				// Stops the tunnel, which still runs on the previously chosen server.
				disconnectVpn();
			}	
		}
    	
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this instance reachable through MyApplication's static field before any view is
        // built.
        MyApplication.mainActivity = this;

        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        MyApplication.mainActivity = this;

        String pnsp = "Y29tLmhlbGFsaWsuc291dGgua29yZWEudnBu";
        // Flag 0 is Base64.DEFAULT; the decoded text is compared with the running package name.
        String pn = new String(Base64.decode(pnsp, 0));
        if (!getPackageName().equals(pn)) {
        	// When the package name differs, the connect button is given a different label.
        	Button btnConnect = findViewById(R.id.btnConnect);
        	btnConnect.setText("hghfs6V");
        }
        
        // Registers this screen for state changes until onDestroy. updateState moves its view work
        // onto the UI thread itself.
        VpnStatus.addStateListener(this);
        
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
       

        navigationView.setNavigationItemSelectedListener(this);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration.Builder configurationBuilder = new AppBarConfiguration.Builder(R.id.nav_home);
        configurationBuilder.mOpenableLayout = drawer;
        mAppBarConfiguration = new AppBarConfiguration(configurationBuilder.mTopLevelDestinations, drawer, null, null);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration appBarConfiguration = this.mAppBarConfiguration;
        // This listener keeps the action bar title and up indicator in step with the current
        // destination.
        NavController.OnDestinationChangedListener destinationListener = new ActionBarOnDestinationChangedListener(this, appBarConfiguration);
        // If the graph already has a destination, the listener is called once by hand so the
        // action bar shows it before any later change.
        if (!navController.mBackStack.isEmpty()) {
            NavBackStackEntry lastEntry = navController.mBackStack.peekLast();
            destinationListener.onDestinationChanged(navController, lastEntry.mDestination, lastEntry.mArgs);
        }
        navController.mOnDestinationChangedListeners.add(destinationListener);

        // Rating prompt: eligible from the first day after five launches, with a "later" choice
        // that reminds again after four days; monitor records this launch, and button clicks are
        // ignored.
        AppRate.with(this)
				.setInstallDays(0)
				.setLaunchTimes(5)
				.setRemindInterval(4)
				.setShowLaterButton(true)
				.setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
					@Override
					public void onClickButton(int which) {
					}
				})
				.monitor();

		// Show a dialog if meets conditions
		AppRate.showRateDialogIfMeetsConditions(this);

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String newVCode = defaultPrefs.getString("V_", "0").trim();
		String pn_ = defaultPrefs.getString("V_pn_", "g").trim();
		String pn_check = defaultPrefs.getString("V_pn_check", "0");
		int forceUpdate = defaultPrefs.getInt("V_force", 0);
		int dontShowAgain = defaultPrefs.getInt("V_again", 0);
		String pack = getPackageName();
		int oldVCode = 0;
        // If the installed version cannot be read, 0 is used, so any numeric update version above
        // 0 counts as newer.
        try {
        	oldVCode = getPackageManager().getPackageInfo(pack,0).versionCode;
        }catch(Exception e){
            oldVCode = 0;
        }
        // A "p_" value skips the version check and always reaches the dialog test. Otherwise it
        // must parse as a number above the installed one: with version 40 installed, "42"
        // continues and "40" returns; a value that is not a number also returns.
        try {
        	if (!newVCode.startsWith("p_")) {
				if (Integer.parseInt(newVCode) <= oldVCode) {
					return;
				}
			}
        }catch(Exception e){
            return;
        }
        // Works out to dontShowAgain != 1 or showupdate is true, so the "showupdate" flag written
        // by SkipUpdateListener only hides the dialog when V_again is 1.
        if(dontShowAgain!=1 || 
        		(dontShowAgain == 1 && 
        		defaultPrefs.getBoolean("showupdate",true)))
        {
            AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
            updateDialog.setTitle(getString(R.string.strUpdate));
            updateDialog.setMessage(getString(R.string.strNewUpdate));
            // A nonzero V_force makes the dialog impossible to dismiss by back or outside touch
            // and drops the cancel button.
            updateDialog.setCancelable(forceUpdate==0);
            if (forceUpdate==0) updateDialog.setNegativeButton(getString(R.string.str_Cancel), new DismissClickListener());
            if (dontShowAgain==1) updateDialog.setNeutralButton(getString(R.string.strShowAgain), new SkipUpdateListener(defaultPrefs));
            // Passes the raw V_ value; UpdateClickListener turns a "p_" value into its link and
            // otherwise opens this app's store page, then finishes this activity.
            updateDialog.setPositiveButton((getString(R.string.strUpdate)), new UpdateClickListener(this,newVCode,pn_,pn_check));
            updateDialog.create().show();
        }

    }
    

    @Override
    public void onPause() {
    	// Pairs with the bind in onResume so each resume holds one binding.
    	unbindService(serviceConnection);
		// While a tunnel is up, an interstitial is preloaded against the application instance
		// rather than this activity.
		if (VpnStatus.isVPNActive()) {
			InterstitialManager.loadInterstitial(MyApplication.instance);
			
		}
    	super.onPause();
    }
    @Override
    public void onDestroy() {
		if (VpnStatus.isVPNActive()) {
			InterstitialManager.loadInterstitial(MyApplication.instance);
			
		}
		// Removes the listener added in onCreate so the VPN status no longer calls this activity
		// after it is gone.
		VpnStatus.removeStateListener(this);
    	super.onDestroy();
    }
    

	@Override
    public void onResume()
    {
    	super.onResume();
    	Intent intent = new Intent(this, OpenVPNService.class);
        // The service connection expects this bind to return the service's LocalBinder.
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
    	bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    



    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration appBarConfiguration = this.mAppBarConfiguration;
        Openable openableLayout = appBarConfiguration.mOpenableLayout;
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = appBarConfiguration.mTopLevelDestinations;
        boolean handled;
        // At a top-level destination (nav_home) with a drawer present, the up button opens the
        // drawer instead of navigating.
        if (openableLayout != null && currentDestination != null
                && NavigationUI.matchDestinations(currentDestination, topLevelDestinations)) {
            openableLayout.open();
            handled = true;
        } else {
            boolean navigatedUp;
            upNavigation: {
                // With a single entry the loop climbs while the parent graph starts at the node
                // just left. From nav_home as the root graph's start it reaches a null parent,
                // reports false and falls back to super.
                if (navController.getDestinationCountOnBackStack() == 1) {
                    // Only one entry on the back stack: walk up to the first parent that is not
                    // just the start destination and restart the task through a deep link.
                    NavDestination destination = navController.getCurrentDestination();
                    int destinationId;
                    NavGraph parent;
                    do {
                        destinationId = destination.mId;
                        parent = destination.mParent;
                        destination = parent;
                        if (destination == null) {
                            navigatedUp = false;
                            break upNavigation;
                        }
                    } while (parent.mStartDestId == destinationId);
                    Bundle deepLinkExtras = new Bundle();
                    Activity hostActivity = navController.mActivity;
                    // When the activity was opened with a data URI, that intent and the arguments
                    // matched from the graph go along in the extras.
                    if (hostActivity != null && hostActivity.getIntent() != null
                            && navController.mActivity.getIntent().getData() != null) {
                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.mActivity.getIntent());
                        NavDestination.DeepLinkMatch deepLinkMatch = navController.mGraph.matchDeepLink(new NavDeepLinkRequest(navController.mActivity.getIntent()));
                        if (deepLinkMatch != null) {
                            deepLinkExtras.putAll(deepLinkMatch.mDestination.addInDefaultArgs(deepLinkMatch.mMatchingArgs));
                        }
                    }
                    Context context = navController.mContext;
                    Intent intent;
                    // An activity context relaunches its own class; any other context uses the
                    // package's launch intent, or an empty one if there is none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // The rebuilt stack replaces the current task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph graph = navController.mGraph;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int parentId = destination.mId;
                    // Breadth-first search of the whole graph, nested graphs included, for the
                    // destination to restart at.
                    ArrayDeque<NavDestination> deque = new ArrayDeque<>();
                    deque.add(graph);
                    NavDestination foundDestination = null;
                    while (!deque.isEmpty() && foundDestination == null) {
                        NavDestination node = deque.poll();
                        if (node.mId == parentId) {
                            foundDestination = node;
                            continue;
                        }
                        if (node instanceof NavGraph) {
                            NavGraph nestedGraph = (NavGraph) node;
                            Iterator<NavDestination> children = nestedGraph.iterator();
                            while (children.hasNext()) {
                                deque.add(children.next());
                            }
                        }
                    }
                    if (foundDestination == null) {
                        String destinationName = NavDestination.getDisplayName(context, parentId);
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    // The deep link ids give the path of destinations from the graph root down to
                    // the found one.
                    intent.putExtra("android-support-nav:controller:deepLinkIds", foundDestination.buildDeepLinkIds());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    // Builds the task with any declared parent activities, attaches the deep link
                    // intent to each, starts them and finishes the current activity.
                    TaskStackBuilder taskStackBuilder = new TaskStackBuilder(context);
                    taskStackBuilder.addNextIntentWithParentStack(new Intent(intent));
                    for (int index = 0; index < taskStackBuilder.mIntents.size(); index++) {
                        taskStackBuilder.mIntents.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.startActivities();
                    Activity finishingActivity = navController.mActivity;
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                    navigatedUp = true;
                } else {
                    // With more than one entry, up just pops the back stack.
                    navigatedUp = navController.popBackStack();
                }
            }
            handled = navigatedUp;
        }
        return handled || super.onSupportNavigateUp();
    }

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.nav_rate:
			 Intent iRate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
			 // The flags are set only from Lollipop on, where FLAG_ACTIVITY_NEW_DOCUMENT exists;
			 // they open the store page as its own task without keeping it in history.
			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			 {
				iRate.addFlags(
				   Intent.FLAG_ACTIVITY_NO_HISTORY |
		           Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
		           Intent.FLAG_ACTIVITY_NEW_DOCUMENT );
				}
			 try
		        {
				 startActivity(iRate);
		        } 
			 catch (ActivityNotFoundException e) 
				{
				 // Falls back to the web store page when no app handles market links.
				 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}

			break;
		case R.id.nav_share:
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this app at: https://play.google.com/store/apps/details?id=" + getPackageName());
			sharingIntent.setType("text/plain");
			startActivity(sharingIntent);
			break;
		case R.id.nav_AboutUs:
			try {
				androidx.appcompat.app.AlertDialog.Builder aboutDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
				String aboutTitle_ = getString(R.string.app_name) + " version ";
				try {
					// The title shows the installed versionName, or "1.0" if the lookup throws.
					aboutTitle_ += getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				} catch (Exception localException) {
					aboutTitle_ += "1.0";
				}
				aboutDialogBuilder.setTitle(aboutTitle_).setMessage("ExampleDev").setCancelable(true).setPositiveButton("OK", null);
				aboutDialogBuilder.create().show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case R.id.nav_more:
			try {
				Intent iMore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "ExampleDev"));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					iMore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				}
				// Restricts the search intent to the store app; if it is not installed the web
				// search page opens instead.
				iMore.setPackage("com.android.vending");
				try {
					startActivity(iMore);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + "ExampleDev")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		View drawerView;
		// Closes the start drawer with animation after every selection; a layout without one
		// throws.
		drawerView = drawer.findDrawerWithGravity(Gravity.START);
	    if (drawerView != null) {
	        drawer.closeDrawer(drawerView, true);
	    } else {
	        throw new IllegalArgumentException("No drawer view found with gravity " +
	                DrawerLayout.gravityToString(Gravity.START));
	    }  
	  
		return true;
	}
	


	
	/**
	 * Three separate try blocks let each step run even if an earlier one fails, including when
	 * vpnService is null.
	 */
	public void disconnectVpn()
	{
		try {
			ProfileManager.setConntectedVpnProfileDisconnected(this);
			if (vpnService != null && vpnService.getManagement() != null)
				vpnService.getManagement().stopVPN(false);
		} catch (Exception e) {
		}
		try {
			// Publishing NOPROCESS also reaches this activity's updateState, which maps it to 10
			// and shows the disconnected state.
			VpnStatus.updateStateString("NOPROCESS", "No process running.", R.string.state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
			vpnService.stopSelf();
		} catch (Exception e) {
		}
		
		try {
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					try {
						Context ctx = getApplicationContext();
						new NotificationManagerCompat(ctx).cancelAll();
					} catch (Exception e) {
					}
					

				}
			};

			// Notifications are cleared 100 ms later on the looper of the calling thread.
			handler.postDelayed(r, 100);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Required by the listener interface; nothing is done with the profile id.
	 */
	@Override
	public void setConnectedVPN(String uuid) {
		

	}

	@Override
	public void updateState(String state, String logmessage, int resid, ConnectionStatus level, Intent Intent) {
		try {
			// States not listed leave vpnState unchanged; for example "AUTH" gives 70, which later
			// shows "Connecting...".
			if (state.equals( "NOPROCESS"))
				vpnState = 10;
			else if (state.equals( "USER_VPN_PERMISSION"))
				vpnState = 20;
			else if (state.equals( "VPN_GENERATE_CONFIG"))
				vpnState = 30;
			else if (state.equals( "NONETWORK"))
				vpnState = 40;
			else if (state.equals( "RESOLVE"))
				vpnState = 50;
			else if (state.equals( "WAIT"))
				vpnState = 60;
			else if (state.equals( "AUTH"))
				vpnState = 70;
			else if (state.equals( "GET_CONFIG"))
				vpnState = 80;
			else if (state.equals( "ASSIGN_IP"))
				vpnState = 90;
			else if (state.equals( "CONNECTED"))
				vpnState = 100;

			// HomeFragment's views are touched only on the UI thread. The runnable shows the state
			// as it was when posted, so quick changes each reach the screen in turn.
			final int postedState = vpnState;
			runOnUiThread(new Runnable() {
				public void run() {
					if (postedState == 100) {
						// A VmPolicy built with no settings turns off any VM checks before the
						// connected view and native ad are loaded.
						StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
					    StrictMode.setVmPolicy(builder.build());
						HomeFragment.showConnectedState();
						MyApplication.loadNativeAdFromPrefs();
					}

					// Shows the disconnected view and clears notifications 100 ms later, as
					// disconnectVpn does.
					if (postedState == 10) {
						HomeFragment.showDisconnectedState();
						try {
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									try {
										Context ctx = getApplicationContext();
										new NotificationManagerCompat(ctx).cancelAll();
									} catch (Exception e) {
									}
									

								}
							};

							handler.postDelayed(r, 100);
						} catch (Exception e) {
						}
					}
					// Any value from 20 to 90 counts as connecting, so every step between those
					// two ends shows the same text.
					if (postedState > 10 && postedState < 100) {
						HomeFragment.statusText.setText("Connecting...");
					}

				}
			});
		} catch (Exception e) {
		}

	
	}
    
}
