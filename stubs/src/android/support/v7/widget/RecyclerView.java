// Stand-in for the support library's RecyclerView under its obfuscated member names, handing on
// to the framework's copy, com.android.internal.widget.RecyclerView. The adapter (a) is not a
// framework adapter itself, since the app's adapters declare their own createViewHolder: it feeds
// one that calls back into it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a adapter) {
        super.setAdapter(adapter.adapter);
    }

    public void setLayoutManager(h layoutManager) {
        super.setLayoutManager(layoutManager.manager);
    }

    /** The adapter: a() item count, a(ViewGroup, int) creates a holder, a(w, int) binds one. */
    public abstract static class a {
        final Adapter<w> adapter = new Adapter<w>() {
            @Override
            public w onCreateViewHolder(ViewGroup parent, int viewType) {
                return a.this.a(parent, viewType);
            }

            @Override
            public void onBindViewHolder(w holder, int position) {
                a.this.a(holder, position);
            }

            @Override
            public int getItemCount() {
                return a.this.a();
            }
        };

        public abstract int a();

        public abstract w a(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);

        /** All items changed. */
        public void c() {
            adapter.notifyDataSetChanged();
        }

        /** One item inserted. */
        public void c(int position) {
            adapter.notifyItemInserted(position);
        }

        /** One item removed. */
        public void d(int position) {
            adapter.notifyItemRemoved(position);
        }

        /** A range of items changed. */
        public void a(int start, int count) {
            adapter.notifyItemRangeChanged(start, count);
        }
    }

    /** The holder over one item view. */
    public abstract static class w extends ViewHolder {
        public w(View itemView) {
            super(itemView);
        }

        /** Its position in the adapter. */
        public int e() {
            return getAdapterPosition();
        }
    }

    /** The layout manager. */
    public static class h {
        final LayoutManager manager;

        h(LayoutManager manager) {
            this.manager = manager;
        }
    }
}
