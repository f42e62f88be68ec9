/*
 * Full-screen popup that asks the user to confirm an icon change. The constructor inflates the
 * icon_dialog layout and sizes the window to the display plus the status and navigation bar
 * heights. It wires OK and Cancel to the listener, each followed by dismiss. showAtLocation then
 * places the content at its final position.
 */
package com.mivivex.toyota.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivivex.toyota.R;

public class IconDialog extends PopupWindow {

    private static final String TAG = "PopupWindowRight";

    private TextView mTitleTextView;
    private TextView mMessageTextView;
    private TextView mOKButton;
    private TextView mCancelButton;

    private IconDialogListener mListener;

    public IconDialog(Context context, Activity activity, IconDialogListener listener) {

        int sb = ScreenUtils.getStatusBarSize(activity);
        int nb = ScreenUtils.getNavigationBarHeightIfRoom(context);
        int barsHeight = sb + nb;
        
        mListener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.icon_dialog, null);
        setContentView(contentView);
        setFocusable(false);
        setOutsideTouchable(true);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
       
        // Adding the bar heights lets the popup reach under both bars; for example, 2000 + 80 +
        // 120 gives a window 2200 pixels tall.
        setWidth(outMetrics.widthPixels  );
        setHeight(outMetrics.heightPixels + barsHeight );

        // Without this, the window would be kept within the screen and the extra bar height would
        // be cut off.
        this.setClippingEnabled(false);

        mTitleTextView = contentView.findViewById(R.id.dialog_title);
        mMessageTextView = contentView.findViewById(R.id.dialog_message);
        mOKButton = contentView.findViewById(R.id.dialog_ok);
        mCancelButton = contentView.findViewById(R.id.dialog_cancel);

        mOKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOK();
                }
                // On both buttons dismissal follows the callback, so the listener runs while the
                // popup is still showing.
                dismiss();
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // A zero-duration animation from the width to 0 leaves the content at translationX 0
        // straight away.
        ObjectAnimator.ofFloat(getContentView(), "translationX", getWidth(), 0).setDuration(0).start();
    }

}
