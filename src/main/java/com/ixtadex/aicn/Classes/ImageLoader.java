package com.ixtadex.aicn.Classes;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Alerts, and images fetched off the main thread.
 */
public class ImageLoader {

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The image is set on the main thread once fetched; a failed fetch leaves the view as it is.
     */
    public static void loadImage(Context context, final ImageView imageView, final String address) {
        new Thread(() -> {
            try (InputStream in = new URL(address).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.d("YOUR-TAG-NAME", "image " + address + ": " + e);
            }
        }).start();
    }
}
