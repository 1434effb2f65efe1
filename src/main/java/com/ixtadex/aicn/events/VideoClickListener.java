/*
 * Opens the video screen for one list entry. On click it reads the id from args[0], hides the
 * owning VideosFragment and replaces the main content frame with a new VideoFragment that carries
 * the id under "videoid", using fade animations. Only the first VideoFragment created is recorded
 * in MainActivity's shared controller lists.
 */
package com.ixtadex.aicn.events;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.aicn.MainActivity;

import nl.recreatieapps.MarinaStrandbad.R;

class VideoClickListener implements View.OnClickListener {
    final VideosFragment owner;
    final Object[] args;

    @Override
    public void onClick(View paramView) {
        Fragment fragment = this.owner;
        // args[0] must be an Integer; the cast unboxes it.
        int id = (int)this.args[0];
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout);
        transaction.hide(fragment);
        Fragment fragment2 = new VideoFragment();
        // Bundle(1) only presizes the map for its single entry.
        Bundle bundle = new Bundle(1);
        bundle.putInt("videoid", id);
        fragment2.setArguments(bundle);

        if (!MainActivity.viewControllerClasses.contains(VideoFragment.class)) {
            MainActivity.viewControllers.add(fragment2);
            MainActivity.viewControllerClasses.add(VideoFragment.class);
        }

        Log.d("YOUR-TAG-NAME", "id viewControllers: " + MainActivity.viewControllers);
        // The content tag is shared with MainActivity, so the new fragment can be found under the
        // same tag as the content it replaces.
        transaction.replace(R.id.activity_main_content_frame, fragment2, MainActivity.contentTag);
        transaction.commit();
    }

    VideoClickListener(VideosFragment paramVideosFragment, Object[] paramArrayOfObject) {
        this.owner = paramVideosFragment;
        this.args = paramArrayOfObject;
    }
}
