/*
 * Odds tab: the shared ItemListFragment inflated from fragment_odds_list, with currentPage 0 where
 * FavoritesFragment uses 1.
 */
package hu.bellatia.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OddsFragment extends ItemListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(Resources.Layouts.fragment_odds_list, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPage = 0;
    }
}
