package com.ixtadex.aicn.webservice;

/**
 * The web settings read from the data file, and the last failure's text.
 */
public class WebService {
    public static boolean iframeEnabled;
    public static String iframeNlUrl;
    public static String iframeEnUrl;
    public static String iframeDeUrl;
    public static String iframeFrUrl;
    public static String lastError = "";
}
