/*
 * Shows only favorite matches in the shared list fragment, with currentPage set to 1. When
 * showItems receives matches, it keeps those whose id the listener reports as favorite and
 * replaces the adapter's items with them. It then swaps between the list and an empty-state
 * layout, depending on whether anything is left.
 */
package hu.bellatia.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FavoritesFragment extends ItemListFragment {

    View emptyView;

    public FavoritesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(Resources.Layouts.fragment_favorite_list, container, false);
        setupViews(view);
        emptyView = view.findViewById(Resources.Ids.layoutEmptyFavorites);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets this tab apart from OddsFragment, which uses 0.
        currentPage = 1;
    }

    @Override
    public void showItems(ArrayList<Match> matches) {
        refreshLayout.setRefreshing(false);
        // A null list or an adapter not yet created leaves the current items and empty view
        // unchanged, though the spinner above has already stopped.
        if (matches != null && adapter != null) {
            // Clearing first means each call replaces the list rather than appending to it.
            adapter.items.clear();
            for (Match match : matches) {
                if (listener.isFavorite(match.id)) {
                    adapter.items.add(match);
                }
            }
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    public void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            // Alpha 0 hides the list without changing its visibility, so it keeps its layout while
            // the empty layout shows in its place.
            recyclerView.setAlpha(0);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setAlpha(1);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }
}
