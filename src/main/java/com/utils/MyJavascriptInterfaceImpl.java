package com.utils;

import promo.launcher.AdLauncher;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class MyJavascriptInterfaceImpl implements MyJavascriptInterface {

	private Context context;

	public MyJavascriptInterfaceImpl(Context context) {
		this.context = context;
	}

	@Override
	@JavascriptInterface
	public void onClick(String pn, String pn_, String pn_check) {

		AdLauncher.openAd(this.context, pn, pn_, pn_check);
	}
}
