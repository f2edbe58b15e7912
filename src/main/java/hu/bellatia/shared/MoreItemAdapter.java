/*
 * Binds MenuItem2 entries to rows inflated from fragment_moreitem, each showing the item's icon
 * and title. onCreateViewHolder and onBindViewHolder delegate to createViewHolder and bindItem,
 * which use the concrete ItemViewHolder type. A click on a row reports the holder's current item
 * to the listener given at construction, if there is one.
 */
package hu.bellatia.shared;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter that displays the {@link MenuItem2} entries of the "More" tab.
 */
public class MoreItemAdapter extends RecyclerView.Adapter {

    /**
     * Only the reference is stored, so later changes to the list appear only once the adapter is
     * notified.
     */
    private final List<MenuItem2> items;
    private final MoreFragment.OnItemClickListener listener;

    public MoreItemAdapter(List<MenuItem2> items, MoreFragment.OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(final ItemViewHolder holder, int position) {
        // The click listener reads the item from the holder at click time, so a recycled row
        // reports the item it currently shows.
        holder.item = items.get(position);
        holder.icon.setImageResource(items.get(position).iconResId);
        holder.title.setText(items.get(position).title);

        // A new listener is set on every bind and replaces the previous one.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener was passed, clicks do nothing.
                if (null != listener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    listener.onItemClick(holder.item);
                }
            }
        });
    }

    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(Resources.Layouts.fragment_moreitem, parent, false);

        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView icon;
        public final TextView title;
        public MenuItem2 item;

        public ItemViewHolder(View view) {
            super(view);
            rootView = view;
            icon = (ImageView) view.findViewById(Resources.Ids.image);
            title = (TextView) view.findViewById(Resources.Ids.title);
        }

        @Override
        public String toString() {
            // Appends the shown title in quotes to the default text.
            return super.toString() + " '" + title.getText() + "'";
        }
    }
}
