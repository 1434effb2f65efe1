package com.ixtadex.aicn.Classes;

/**
 * A complaint: the form's values, by the form's field codes 1 to 10, its type, category and text.
 */
public class Complaint {
    public final String[] fields;
    public final int type;
    public final int category;
    public final String text;

    public Complaint(String[] fields, int type, int category, String text) {
        this.fields = fields;
        this.type = type;
        this.category = category;
        this.text = text;
    }
}
