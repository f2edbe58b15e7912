// Stand-in for the support library's GridLayoutManager: n columns, by the framework's copy.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.h {
    public GridLayoutManager(Context context, int columns) {
        super(new com.android.internal.widget.GridLayoutManager(context, columns));
    }
}
