package com.ixtadex.aicn.events;

/**
 * The bar's button does what its text does.
 */
class ServicebarButtonClickListener extends ServicebarTextClickListener {
    ServicebarButtonClickListener(StartFragment owner) {
        super(owner);
    }
}
