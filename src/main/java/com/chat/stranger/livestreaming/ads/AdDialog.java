/*
 * Builds the in-house full-screen ad dialog. The constructor picks one app at random and fills the
 * logo, title, description and store button. The two listener overloads adapt Dialog's own
 * callbacks to the no-argument interfaces declared here.
 */
package com.chat.stranger.livestreaming.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.stranger.livestreaming.AppData;
import com.chat.stranger.livestreaming.AppItem;
import com.chat.stranger.livestreaming.R;

import java.util.Random;

/**
 * The in-house full-screen ad that ends FullScreenAds' chain: one app of AppData.items, picked at
 * random, with a button that opens its store page. Every dismissal, by the close control or by
 * back, reaches the DismissListener.
 */
public class AdDialog extends Dialog {

    /**
     * onShow has a default empty body, so an implementer only overrides it when it needs to act on
     * show.
     */
    public interface ShowListener {
        default void onShow() {
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The close button is wired before the empty-list check, so a dialog with no apps can still be
     * dismissed. In that case it shows the layout's own defaults, and the call-to-action button
     * has no click handler.
     */
    public AdDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.ad_dialog);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        if (AppData.items.isEmpty()) {
            return;
        }
        // The index is uniform over 0 to size-1; with the two apps AppHost adds, it is either 0 or
        // 1.
        AppItem app = AppData.items.get(new Random().nextInt(AppData.items.size()));
        Glide.with(context).load(app.getImageUrl()).into((ImageView) findViewById(R.id.icon));
        ((TextView) findViewById(R.id.primary)).setText(app.getTitle());
        ((TextView) findViewById(R.id.secondary)).setText(app.getDescription());
        // The lambda captures the app that was picked, so the button always opens the store page
        // of the app the dialog shows.
        findViewById(R.id.cta).setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()))));
    }

    public void setFullScreen(boolean fullScreen) {
        // Passing false changes nothing, which leaves the window as the theme laid it out.
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnShowListener(ShowListener listener) {
        // This overloads Dialog's setOnShowListener and replaces any listener set earlier; it
        // wraps the listener so callers never handle the DialogInterface argument.
        super.setOnShowListener(dialog -> listener.onShow());
    }

    public void setOnDismissListener(DismissListener listener) {
        // Dialog's dismiss listener fires on every dismissal, including a cancel by back, which is
        // how both exits reach the callback.
        super.setOnDismissListener(dialog -> listener.onDismiss());
    }
}
