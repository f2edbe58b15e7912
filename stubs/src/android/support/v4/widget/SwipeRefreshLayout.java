// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout around one child that
// shows a progress indicator while refreshing and calls its listener on a pull down from the top.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

    /** Hears a pull down. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar progress;
    private final float pullDistance;
    private OnRefreshListener listener;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        pullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The support class shows a circle that slides down with the finger during the pull. This
        // indicator stays fixed at the top and only appears or hides through setRefreshing.
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean pulledFromTop(MotionEvent event) {
        // Unlike the support class, there is no touch slop. Only the total travel from the down
        // event, 64 dp scaled by density, decides the pull.
        return event.getY() - startY > pullDistance && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pulledFromTop(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pulledFromTop(event)) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return true;
    }
}
