/*
 * Binds GridItem rows to start-grid cells inflated from a layout the caller chooses; a bitmap
 * takes precedence, and the icon name is resolved to a drawable only when no bitmap is set.
 */
package com.ixtadex.aicn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The start grid: each cell shows its item's image, or the drawable its icon names, over its label.
 */
public class GridAdapter extends ArrayAdapter<GridItem> {
    /**
     * Kept so that getView inflates the same layout the superclass was given.
     */
    final int layout;

    public GridAdapter(Context context, int layout, List<GridItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both branches below set the image, so a recycled cell never keeps the picture of its
        // previous item.
        View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        GridItem item = getItem(position);
        ImageView image = (ImageView) cell.findViewById(R.id.item_image);
        if (item.image != null) {
            image.setImageBitmap(item.image);
        } else {
            // getIdentifier looks the drawable up by name in this package and returns 0 when no
            // such drawable exists.
            image.setImageResource(getContext().getResources().getIdentifier(item.icon, "drawable", getContext().getPackageName()));
        }
        ((TextView) cell.findViewById(R.id.item_text)).setText(item.title);
        return cell;
    }
}
