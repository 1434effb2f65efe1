/*
 * Base for screens that show one web address. A subclass supplies getUrl, and onCreateView
 * inflates the web layout, wires the back control and loads that address with JavaScript enabled.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtadex.aicn.Classes.BaseFragment;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * A page that shows the address its subclass gives, with a back control.
 */
public abstract class ContentFragment extends BaseFragment {

    abstract String getUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        rootView.findViewById(R.id.header_back).setOnClickListener(new BackClickListener(this));
        // The progress view is hidden at once; nothing here shows it again while the page loads.
        rootView.findViewById(R.id.web_progress).setVisibility(View.GONE);
        WebView webView = (WebView) rootView.findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getUrl());
        return rootView;
    }
}
