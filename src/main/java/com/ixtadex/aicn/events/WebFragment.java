/*
 * Shows the page named by the url argument in a WebView with JavaScript on. Page navigation goes
 * to WebLinkClient and the back header to ActivityBackListener. newInstance packs its five values
 * into the arguments, and the progress view is kept in a package-visible field.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtadex.aicn.Classes.BaseFragment;
import com.ixtadex.aicn.MainActivity;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * A linked web page opened from a facility: the "url" argument, its links handled by
 * WebLinkClient.
 */
public class WebFragment extends BaseFragment {
    /**
     * Set in onCreateView, so it is null until the view has been made.
     */
    View progressBar;

    /**
     * Only the first instance is registered in MainActivity.viewControllers.
     */
    public static WebFragment newInstance(String url, String mode, int parentid, int selected, int actid) {
        WebFragment fragment = new WebFragment();
        // The capacity of 5 matches the five values put below. Note that selected is stored under
        // the key selected_nops.
        Bundle args = new Bundle(5);
        args.putString("url", url);
        args.putString("mode", mode);
        args.putInt("parentid", parentid);
        args.putInt("selected_nops", selected);
        args.putInt("actid", actid);
        fragment.setArguments(args);
        // The check is on the class, so later fragments are returned but never added, and the
        // first one stays registered.
        if (!MainActivity.viewControllerClasses.contains(WebFragment.class)) {
            MainActivity.viewControllers.add(fragment);
            MainActivity.viewControllerClasses.add(WebFragment.class);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        rootView.findViewById(R.id.header_back).setOnClickListener(new ActivityBackListener(this));
        progressBar = rootView.findViewById(R.id.web_progress);
        WebView webView = (WebView) rootView.findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebLinkClient(this));
        webView.loadUrl(getArguments().getString("url"));
        return rootView;
    }
}
