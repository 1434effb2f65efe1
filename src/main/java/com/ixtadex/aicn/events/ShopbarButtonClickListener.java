package com.ixtadex.aicn.events;

/**
 * The bar's button does what its text does.
 */
class ShopbarButtonClickListener extends ShopbarTextClickListener {
    ShopbarButtonClickListener(StartFragment owner) {
        super(owner);
    }
}
