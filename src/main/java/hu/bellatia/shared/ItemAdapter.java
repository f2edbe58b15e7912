/*
 * Binds Match objects to list rows. It keeps its own item list and draws each row from the match's
 * fields and from drawables looked up by name. Row taps and star toggles go to an
 * ItemListFragment.ItemListener, which also supplies favorite state and subscription bitmaps, so
 * it must be set before any row is bound. removeItem and refreshItem redraw single rows.
 */
package hu.bellatia.shared;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Null until setListener runs; bindItem and both click handlers call it.
     */
    private ItemListFragment.ItemListener listener;
    ArrayList<Match> items;
    private final Context context;

    ItemAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
        listener = null;
    }

    private void addFavorite(Match m) {
        listener.onFavoriteAdded(m);
    }

    private void removeFavorite(Match m) {
        listener.onFavoriteRemoved(m);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    void setListener(ItemListFragment.ItemListener listener) {
        this.listener = listener;
    }

    public void bindItem(ItemHolder holder, int position) {
        Match item = items.get(position);

        // Update kick icon
        int kickLevel = (int)(Float.parseFloat(item.advice)/10.0f * 6.0f);
        // kickLevel scales the numeric advice by 6/10 and truncates it: "7.5" gives 4.5, then 4,
        // so the drawable is "kick4". A non-numeric advice throws NumberFormatException, and
        // getIdentifier returns 0 when no drawable has the name.
        String kickName = "kick"+kickLevel;
        int resId = context.getResources().getIdentifier(kickName, "drawable", context.getPackageName());

        // Get subscription code and load it background bitmap style
        String icon = item.productCode.substring(0, item.productCode.indexOf("."));
        // The background drawable is named after the sport in lower case, e.g. "Soccer" gives
        // "soccer_background".
        String name = item.sport.toLowerCase()+"_background";
        int rid = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        holder.background.setImageResource(rid);
        holder.league.setText(item.league);
        holder.date.setText(item.formatStartDate());
        holder.kickIcon.setImageResource(resId);
        // icon is the text of productCode before its first dot ("gold.monthly" gives "gold") and
        // names the bitmap the listener loads; a code without a dot makes substring(0, -1) throw.
        holder.subscriptionIcon.setImageBitmap(listener.loadBitmap(icon));

        Picasso picasso = Picasso.with(context);
        picasso.load(item.homeFlag).into(holder.homeLogo);
        picasso.load(item.awayFlag).into(holder.awayLogo);
        holder.teams.setText(item.homeName + " - " + item.awayName);
        holder.favoriteCount.setText(item.favorites);

        // A row counts as live at half time, shown as HT, or when time is digits followed by an
        // apostrophe, such as "67'"; INVISIBLE rather than GONE keeps the row's layout unchanged.
        if(item.time.contains("Halftime") || item.time.matches("[0-9]*'")) {
            if(item.time.contains("Halftime")) {
                holder.liveTime.setText("HT");
            } else {
                holder.liveTime.setText(item.time);
            }
            holder.liveContainer.setVisibility(View.VISIBLE);
        } else {
            holder.liveContainer.setVisibility(View.INVISIBLE);
        }

        holder.itemId = item.id;
        // The star state is read from the listener on every bind, so a recycled holder never keeps
        // the previous row's state.
        holder.starred = listener.isFavorite(item.id);
        holder.updateStar();
    }

    public void addItem(Match item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        notifyItemRangeChanged(items.size() - 1, items.size());
    }

    void setItems(ArrayList<Match> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Resources.Layouts.list_item, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView background;
        ImageView favoriteButton;
        TextView league;
        TextView date;
        ImageView kickIcon;
        ImageView subscriptionIcon;
        ImageView homeLogo;
        ImageView awayLogo;
        TextView teams;
        TextView favoriteCount;
        View liveContainer;
        TextView liveTime;
        Boolean starred;
        int itemId;

        ItemHolder(View v) {
            super(v);
            background = (ImageView) v.findViewById(Resources.Ids.background);
            favoriteButton = (ImageView) v.findViewById(Resources.Ids.favorit_btn);
            league = (TextView) v.findViewById(Resources.Ids.league);
            date = (TextView) v.findViewById(Resources.Ids.date);
            kickIcon = (ImageView) v.findViewById(Resources.Ids.kick);
            subscriptionIcon = (ImageView) v.findViewById(Resources.Ids.subscription);
            homeLogo = (ImageView) v.findViewById(Resources.Ids.logo_home);
            awayLogo = (ImageView) v.findViewById(Resources.Ids.logo_away);
            teams = (TextView) v.findViewById(Resources.Ids.teams);
            favoriteCount = (TextView) v.findViewById(Resources.Ids.favorite_count);
            liveContainer = v.findViewById(Resources.Ids.liveContainer);
            liveTime = (TextView) v.findViewById(Resources.Ids.liveTime);

            starred = false;
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This flips the holder's flag and reports an add or a remove for the match at
                    // the holder's current position; the icon is redrawn by updateStar when the
                    // row is next bound, where starred is reloaded from the listener.
                    starred = !starred;
                    if(starred) {
                        addFavorite(items.get(getAdapterPosition()));
                    } else {
                        removeFavorite(items.get(getAdapterPosition()));
                    }
                }
            });
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps outside the star report the match at the holder's current position.
            listener.onItemClicked(items.get(getAdapterPosition()));
        }

        void updateStar() {
            if(starred) {
                favoriteButton.setImageResource(Resources.Drawables.starred_on);
            } else {
                favoriteButton.setImageResource(Resources.Drawables.starred_off);
            }
        }
    }

    public void removeItem(int id) {
        int i;
        // A linear scan finds the first item with this id; with no match the loop ends with i
        // equal to size.
        for(i=0; i<items.size(); i++) {
            if(items.get(i).id == id)
                break;
        }
        // Not found
        if(i == items.size()) {
            i = -1;
        }
        if(i > -1) {
            items.remove(i);
            // After the removal, rows from i onward shift up one place, so that range is marked
            // changed to rebind them.
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, items.size());
        }
    }

    /**
     * Rebinds only the row holding this id, so its fields and star are read again; an unknown id
     * is ignored.
     */
    public void refreshItem(int id) {
        int i;
        for(i=0; i<items.size(); i++) {
            if(items.get(i).id == id)
                break;
        }
        // Not found
        if(i == items.size()) {
            i = -1;
        }
        if(i > -1) {
            notifyItemRangeChanged(i, 1);
        }
    }
}
