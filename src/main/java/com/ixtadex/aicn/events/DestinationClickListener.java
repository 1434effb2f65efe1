/*
 * Handles a tap on a destination list cell: it reads the destination id stored in the cell's tag
 * and has the owning fragment open that destination.
 */
package com.ixtadex.aicn.events;

import android.view.View;

import nl.recreatieapps.MarinaStrandbad.R;

class DestinationClickListener implements View.OnClickListener {

    final DestinationsFragment owner;

    DestinationClickListener(DestinationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        int destid = (Integer) v.getTag(R.string.DestIdObjTag);
        DestinationsFragment.openDestination(this.owner, destid);

    }

}
