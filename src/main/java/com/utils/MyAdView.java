package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ads.AdPageClient;

import java.io.InputStream;
import java.util.Random;

public class MyAdView extends WebView {

	public Context context;

	public MyAdView(Context context, AttributeSet attr) {
		super(context, attr);

			this.context = context;

		try
		{			
			clearCache(false);

			setFocusable(false);
			setFocusableInTouchMode(false);
			
			setVisibility (View.GONE);

			setVerticalScrollBarEnabled(false);
			setHorizontalScrollBarEnabled(false);

			getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

			getSettings().setUserAgentString("myad");

			getSettings().setSupportZoom(false);
			getSettings().setBuiltInZoomControls(false);

			getSettings().setJavaScriptEnabled(true);

			addJavascriptInterface(new MyJavascriptInterfaceImpl(this.context), "myad");

			setWebViewClient(new AdPageClient(this));

			loadBanner();
		}
		catch(Exception e)
		{

		}
			
		
	}

	
	public void loadBanner()
	{
		boolean _network_connect = false;
		
		try 
		{
			ConnectivityManager cm = (ConnectivityManager)getContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if(cm != null)
			{
				NetworkInfo[] infoArray = cm.getAllNetworkInfo();

				if (infoArray != null) 
				{
					for (int idx=0; idx<infoArray.length; ++idx) 
					{
						if(infoArray[idx].getState() == NetworkInfo.State.CONNECTED)
						{
							_network_connect = true;
							break;
						}
					}
				}
			}
		} 
		catch (Exception e) {}	
		
		if(_network_connect)
		{
			try
			{
				String html = buildBannerHtml();

				if(html.equals(""))
				{
					setVisibility(View.GONE);
				}
				else
				{
					String base64_Banner;

					base64_Banner = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);

					super.loadData(base64_Banner, "text/html; charset=UTF-8", "base64");
				}
			} catch (Exception e) {e.printStackTrace();}
		}		
	}

	
	public String buildBannerHtml()
	{		
		String html = "";
		SharedPreferences prefs;
		
		int BannerId = 0;
		boolean isRandom = false;
		
		try
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
			
			BannerId = prefs.getInt("BannerId", 0);
			isRandom = prefs.getInt("RandomBanner", 0) == 1;		
		}
		catch(Exception e)
		{	
			html = "";
							
			setVisibility(View.GONE);
				
			destroy();
						
			return html;
		}
		
		Cursor cursor = null;

		try
		{
			html = "";

			try
			{
				InputStream is = context.getAssets().open("d.ttf");
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				html = new String(buffer);
			} catch (Exception e) { }
			
			Random rand;
			
			String pn_, url, imgUrl, pn_check;
			int position;

			cursor = MyApplication.database.rawQuery("select * from myBanner ORDER BY id", null);

			if(cursor.moveToFirst())
			{
				position = BannerId % cursor.getCount();
				
				if(isRandom)
				{
					rand = new Random();
					position = rand.nextInt(cursor.getCount());
				}
				
				cursor.moveToPosition(position);

				pn_ = cursor.getString(cursor.getColumnIndex("pn"));
				imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				url = cursor.getString(cursor.getColumnIndex("pn_"));	
				pn_check = cursor.getString(cursor.getColumnIndex("pn_check"));	
				
				html = html.replace("'pn'", "'" + escapeJsString(pn_) + "'");
				html = html.replace("banner.gif", escapeHtmlAttribute(imgUrl));
				html = html.replace("'pn_'", "'" + escapeJsString(url) + "'");	
				html = html.replace("'pn_check'", "'" + escapeJsString(pn_check) + "'");	
			}
			else
			{
				// No banners stored
				html = "";
			}

		}
		catch(Exception e)
		{
			if (cursor != null) cursor.close();

			setVisibility(View.GONE);
				
			destroy();

			return html;
		}
				
		try
		{
			cursor.close();
		}
		catch(Exception e)
		{
			setVisibility(View.GONE);
				
			destroy();
		}
		
		return html;
	}

	private static String escapeJsString(String value)
	{
		if (value == null) return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\\') sb.append("\\\\");
			else if (c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == '\u2028' || c == '\u2029')
				sb.append(String.format("\\u%04x", (int) c));
			else sb.append(c);
		}
		return sb.toString();
	}

	private static String escapeHtmlAttribute(String value)
	{
		if (value == null) return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		try
		{
			ViewGroup.LayoutParams params = getLayoutParams();
			DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			params.width = getContext().getResources().getDisplayMetrics().widthPixels;
			params.height = (int) (50 * dm.density);

			setMeasuredDimension(params.width, params.height);
			setLayoutParams(params);

		}
		catch(Exception e)
		{

		}
	}
}
