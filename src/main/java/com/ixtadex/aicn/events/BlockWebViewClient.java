package com.ixtadex.aicn.events;

/**
 * Links in a facility block, handled as those in the intro.
 */
class BlockWebViewClient extends IntroTextWebViewClient {
    BlockWebViewClient(FacilityFragment owner, int facilityid) {
        super(owner, facilityid);
    }
}
