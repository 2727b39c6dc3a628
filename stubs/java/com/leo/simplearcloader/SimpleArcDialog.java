// Stand-in for the com.leo.simplearcloader library, which no registry serves. Written from its
// callers in this project (only the members they call): a Dialog showing a spinning progress bar.
// show, dismiss and setCancelable are the Dialog's own.
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SimpleArcDialog extends Dialog {

    private final FrameLayout mFrame;

    public SimpleArcDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFrame = new FrameLayout(context);
        setContentView(mFrame);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setConfiguration(new ArcConfiguration(context));
    }

    public void setConfiguration(ArcConfiguration configuration) {
        ProgressBar arc = new ProgressBar(getContext());
        arc.setIndeterminate(true);
        mFrame.removeAllViews();
        mFrame.addView(arc, new FrameLayout.LayoutParams(configuration.sizePx, configuration.sizePx, Gravity.CENTER));
    }
}
