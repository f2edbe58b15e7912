/*
 * Hosts the match list for an activity that implements ItemListener. onAttach takes the activity
 * as the listener. setupViews wires a RecyclerView, an ItemAdapter using that listener, and a
 * swipe-refresh layout on a view the caller supplies, and showItems replaces the rows. A refresh
 * is handed to the hosting MainActivity.
 */
package hu.bellatia.shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

public class ItemListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;
    ItemListener listener;
    public int currentPage;

    public ItemListFragment() {
    }

    /**
     * Implemented by the hosting activity; the adapter calls it for favorite state, star toggles,
     * row taps and subscription bitmaps loaded by name.
     */
    public interface ItemListener {
        boolean isFavorite(int id);
        void onFavoriteAdded(Match m);
        void onFavoriteRemoved(Match m);
        void onItemClicked(Match m);
        Bitmap loadBitmap(String name);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ItemListener fails here at attach time rather than
            // later, during binding.
            listener = (ItemListener) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showItems(ArrayList<Match> items) {
        // The spinner stops even when there is nothing to show, so an empty or missing result does
        // not leave it running.
        refreshLayout.setRefreshing(false);
        // If no items, do nothing
        if(items == null || items.size() == 0 || adapter == null)
            return;

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void setupViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(Resources.Ids.list);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ItemAdapter(getContext());
        // listener is assigned in onAttach, so setupViews must run after the fragment is attached.
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(Resources.Ids.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        // The indicator runs until showItems is called.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        ((MainActivity)getActivity()).reloadRows();
        // When no reload started (offline), nothing else ends the refresh indicator
        if(((MainActivity)getActivity()).loaded)
            refreshLayout.setRefreshing(false);
    }
}
