package com.ixtadex.aicn.events;

/**
 * Moves the start slideshow one page on.
 */
class RightButtonClickListener extends LeftButtonClickListener {
    RightButtonClickListener(StartFragment owner) {
        super(owner, 1);
    }
}
