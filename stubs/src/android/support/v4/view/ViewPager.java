// Stand-in for the support library's ViewPager under its obfuscated member names, handing on to
// the framework's copy, com.android.internal.widget.ViewPager (paging, swiping, adapters).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears which page is selected. */
    public interface j {
        void a(int position);
    }

    public void setOnPageChangeListener(final j listener) {
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.a(position);
            }
        });
    }

    /** Moves to a page. */
    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
