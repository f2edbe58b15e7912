// Stand-in for the support library's GridLayoutManager: n columns, the framework's copy.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int columns) {
        super(context, columns);
    }
}
