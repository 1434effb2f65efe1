/*
 * Holds one category's id, label and drawable resource id, as AppData builds them and
 * CategoryGridAdapter shows them.
 */
package com.ixtadex.aicn.Classes;

public class CategoryItem {
    public final int id;
    public final String label;
    private final int imageResource;

    public CategoryItem(int id, String label, int imageResource) {
        this.id = id;
        this.label = label;
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }
}
