/*
 * A content fragment whose address is the Ordering section value read through AppData. getInstance
 * builds a new fragment on every call but records only the first one in MainActivity's view
 * controller lists.
 */
package com.ixtadex.aicn.events;

import com.ixtadex.aicn.MainActivity;
import com.ixtadex.aicn.data.AppData;
import com.ixtadex.aicn.enums.Section;

/**
 * The shop: the Ordering section's address.
 */
public class ShopFragment extends ContentFragment {

    /**
     * Only the first instance is registered in MainActivity.viewControllers.
     */
    public static ShopFragment getInstance() {
        ShopFragment fragment = new ShopFragment();
        if (!MainActivity.viewControllerClasses.contains(ShopFragment.class)) {
            MainActivity.viewControllers.add(fragment);
            MainActivity.viewControllerClasses.add(ShopFragment.class);
        }
        return fragment;
    }

    @Override
    String getUrl() {
        return AppData.getSectionValue(getActivity(), Section.Ordering);
    }
}
