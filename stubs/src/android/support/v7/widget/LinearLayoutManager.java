// Stand-in for the support library's LinearLayoutManager: one column, by the framework's copy.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.h {
    public LinearLayoutManager(Context context) {
        super(new com.android.internal.widget.LinearLayoutManager(context));
    }
}
