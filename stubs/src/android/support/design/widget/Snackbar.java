// Stand-in for the support library's Snackbar: a bar with the
// text and an optional action at the bottom of the screen, removed again after a while.
package android.support.design.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 2750;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Makes one under the screen's content view that holds the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View root = view;
        while (root.getId() != android.R.id.content && root.getParent() instanceof ViewGroup) {
            root = (View) root.getParent();
        }
        return new Snackbar((ViewGroup) root, text);
    }

    /** Its action: a button that runs the listener, if any, and dismisses the bar. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                parent.removeView(bar);
            }
        });
        bar.addView(button);
        return this;
    }

    /** Shows the bar. */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, LONG_MILLIS);
    }
}
