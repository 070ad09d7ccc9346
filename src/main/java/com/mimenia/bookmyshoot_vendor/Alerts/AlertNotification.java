/*
 * Static helpers that each build a new full-screen Dialog from a fixed layout and wire one control
 * to dismiss it. The four methods share no state, need no call order and take only the Context the
 * dialog attaches to. None of them reports back to the caller; the only outcome is that the user
 * closes the dialog. Only mobile_auth changes the content, based on its verified flag.
 */
package com.mimenia.bookmyshoot_vendor.Alerts;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimenia.bookmyshoot_vendor.R;

public class AlertNotification {
     static boolean flag;


    /**
     * Each call creates and shows a separate Dialog, so calling it twice stacks two dialogs
     * instead of reusing one.
     */
    public static void no_Connection(Context context) {


        final Dialog dialog = new Dialog(context);
        // FLAG_FULLSCREEN is added to the window before the content is set, so the status bar
        // stays hidden while the dialog is up.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.no_internet_connetion);
        dialog.show();
        // The lookup works after show() because setContentView has already inflated the layout
        // into the dialog.
        TextView close = dialog.findViewById(R.id.no_connection_ok);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public static void mobile_auth(Context context, boolean verified) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.mobile_auths);
        TextView message = dialog.findViewById(R.id.textauth);
        ProgressBar bar = dialog.findViewById(R.id.barauth);
        Button btn_continue=dialog.findViewById(R.id.auth_continue);
        // Only a failed check (verified false) swaps in the retry message, hides the progress bar and
        // shows the continue button. When verified is true the inflated layout is shown unchanged.
        if (!verified) {
            message.setText("Authentication Fail !\n Try Again");
            bar.setVisibility(View.INVISIBLE);
            btn_continue.setVisibility(View.VISIBLE);
        }
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Unlike the other helpers, show() comes after the views are adjusted, so a failure dialog
        // opens with the retry text already in place.
        dialog.show();

    }

    public static void complete_Profile(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.notification);
        dialog.show();
        Button close = dialog.findViewById(R.id.notification_continue_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * The terms layout has one wired action: its terms_close text view dismisses the dialog.
     */
    public static void terms(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.terns_layout);
        dialog.show();
        TextView close = dialog.findViewById(R.id.terms_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


}
