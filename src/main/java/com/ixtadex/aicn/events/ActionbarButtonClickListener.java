package com.ixtadex.aicn.events;

/**
 * The bar's button does what its text does.
 */
class ActionbarButtonClickListener extends ActionbarTextClickListener {
    ActionbarButtonClickListener(StartFragment owner) {
        super(owner);
    }
}
