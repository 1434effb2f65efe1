/*
 * A complaint type's id and label with its selectable categories, built by
 * AppData.getComplaintTypes.
 */
package com.ixtadex.aicn.Classes;

public class ComplaintType {
    public final int id;
    public final String label;
    public final CategoryItem[] categories;

    public ComplaintType(int id, String label, CategoryItem[] categories) {
        this.id = id;
        this.label = label;
        this.categories = categories;
    }
}
