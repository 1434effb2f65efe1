package com.ixtadex.aicn.events;

import com.ixtadex.aicn.data.AppData;

/**
 * One video: the address of the "videoid" argument's video.
 */
public class VideoFragment extends ContentFragment {
    @Override
    String getUrl() {
        return AppData.getVideoUrl(getActivity(), getArguments().getInt("videoid"));
    }
}
