/*
 * Shows the page named by the url argument in a WebView with JavaScript on. Page navigation goes
 * to PageWebViewClient and the back header to HeaderBackClickListener. A title argument becomes
 * the activity header, but getInstance never puts one, so this happens only when a caller adds a
 * title to the arguments.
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
 * A web page in the app: the "url" argument, titled with "title" when given. Its links are
 * handled by PageWebViewClient.
 */
public class WebPageFragment extends BaseFragment {
    /**
     * Set in onCreateView, so it is null until the view has been made.
     */
    View progressIndicator;

    /**
     * Only the first instance is registered in MainActivity.viewControllers.
     */
    public static WebPageFragment getInstance(String url, String parent, int parentid, int selected, int actid) {
        WebPageFragment fragment = new WebPageFragment();
        // Five entries: the parent string goes under parent and selected goes under selected_nops.
        Bundle args = new Bundle(5);
        args.putString("url", url);
        args.putString("parent", parent);
        args.putInt("parentid", parentid);
        args.putInt("selected_nops", selected);
        args.putInt("actid", actid);
        fragment.setArguments(args);
        // The check is on the class: only the first fragment made is added, and later ones are
        // returned unregistered.
        if (!MainActivity.viewControllerClasses.contains(WebPageFragment.class)) {
            MainActivity.viewControllers.add(fragment);
            MainActivity.viewControllerClasses.add(WebPageFragment.class);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        String title = getArguments().getString("title");
        // Without a title argument the header keeps whatever title it already shows.
        if (title != null) MainActivity.setHeaderTitle(getActivity(), title);
        rootView.findViewById(R.id.header_back).setOnClickListener(new HeaderBackClickListener(this));
        progressIndicator = rootView.findViewById(R.id.web_progress);
        WebView webView = (WebView) rootView.findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.loadUrl(getArguments().getString("url"));
        return rootView;
    }
}
