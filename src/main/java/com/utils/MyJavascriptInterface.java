package com.utils;

/**
 * What the banner's page calls as "myad" when it is clicked.
 */
public interface MyJavascriptInterface {

    void onClick(String pn, String pn_, String pn_check);
}
