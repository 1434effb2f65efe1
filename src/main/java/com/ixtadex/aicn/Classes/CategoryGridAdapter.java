/*
 * Feeds a grid with one cell per CategoryItem, showing the item's drawable above its label; the
 * count, item and row id all come straight from the array passed in.
 */
package com.ixtadex.aicn.Classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * One cell per category: its image over its label.
 */
public class CategoryGridAdapter extends BaseAdapter {
    final Context context;
    final CategoryItem[] items;

    public CategoryGridAdapter(Context context, CategoryItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's own id, not its position, so click listeners receive the
        // category id.
        return items[position].id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; the image and the text are both set on every call,
        // so nothing from its previous position remains.
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.category_grid_cell, parent, false);
        ((ImageView) cell.findViewById(R.id.category_grid_cell_image)).setImageResource(items[position].getImageResource());
        ((TextView) cell.findViewById(R.id.category_grid_cell_text)).setText(items[position].label);
        return cell;
    }
}
