package com.ixtadex.aicn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;

/**
 * The park plan: the Plans section's address in a web view.
 */
public class PlanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(AppData.getSectionValue(this, Section.Plans));
    }
}
