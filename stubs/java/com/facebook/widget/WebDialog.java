// Stand-in for the Facebook SDK's feed dialog (a share service, not rebuilt here): it shows the
// post's text with Post and Cancel, and tells the listener how it ended. Nothing is sent anywhere.
package com.facebook.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle parameters;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
            this.parameters = parameters;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        /** Post ends with a post id in the values, Cancel with none. */
        public Dialog build() {
            return new AlertDialog.Builder(context)
                    .setMessage(parameters.getString("name"))
                    .setPositiveButton("Post", (dialog, which) -> {
                        Bundle values = new Bundle();
                        values.putString("post_id", "local-" + System.currentTimeMillis());
                        listener.onComplete(values, null);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> listener.onComplete(new Bundle(), null))
                    .create();
        }
    }
}
