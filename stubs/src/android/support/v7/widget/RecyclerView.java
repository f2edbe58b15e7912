// Stand-in for the support library's RecyclerView, handing on to the framework's copy,
// com.android.internal.widget.RecyclerView (its ViewHolder and LayoutManager too). The Adapter is
// not a framework adapter itself, since the app's adapters declare their own createViewHolder: it
// feeds one that calls back into it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter.adapter);
    }

    public abstract static class Adapter {
        final com.android.internal.widget.RecyclerView.Adapter<ViewHolder> adapter =
                new com.android.internal.widget.RecyclerView.Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return Adapter.this.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Adapter.this.onBindViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return Adapter.this.getItemCount();
            }
        };

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            adapter.notifyDataSetChanged();
        }

        public void notifyItemInserted(int position) {
            adapter.notifyItemInserted(position);
        }

        public void notifyItemRemoved(int position) {
            adapter.notifyItemRemoved(position);
        }

        public void notifyItemRangeChanged(int start, int count) {
            adapter.notifyItemRangeChanged(start, count);
        }
    }
}
