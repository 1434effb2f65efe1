package com.ixtadex.aicn.adapters;

import android.graphics.Bitmap;

/**
 * One cell of the start grid: an image or a drawable named by icon, a label, and the section's
 * document address when it has one.
 */
public class GridItem {
    public final Bitmap image;
    public final String title;
    public final String icon;
    public final String document;

    public GridItem(Bitmap image, String title, String icon, String document) {
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.document = document;
    }
}
