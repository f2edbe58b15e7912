/*
 * Builds the fixed "More" menu and shows it as a one-column grid. onCreate fills five entries,
 * each pairing an action id, an icon and a label. onAttach takes the host as the click listener
 * and throws if it does not implement OnItemClickListener. onCreateView hands the items and
 * listener to a MoreItemAdapter. onDetach clears this fragment's listener, while the adapter keeps
 * the reference it received at creation.
 */
package hu.bellatia.shared;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnItemClickListener}
 * interface.
 */
public class MoreFragment extends Fragment {

    /**
     * Created in onCreate, which runs after onAttach and before onCreateView, so the adapter
     * always receives a filled list.
     */
    private ArrayList<MenuItem2> items;
    private OnItemClickListener listener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources.Layouts.fragment_moreitem_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;

            // A span count of 1 lays the items out in a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            recyclerView.setAdapter(new MoreItemAdapter(items, listener));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnItemClickListener) {
            listener = (OnItemClickListener) context;
        } else {
            // Failing at attach time reports a host without the interface before any click can
            // happen.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // This order is the display order; on a click the listener receives the whole MenuItem2,
        // including this id.
        items.add(new MenuItem2(Resources.Ids.action_purchases, Resources.Drawables.ic_local_grocery_store_white_18dp, "Subscriptions"));
        items.add(new MenuItem2(Resources.Ids.action_facebook, Resources.Drawables.ic_facebook_box, "Facebook"));
        items.add(new MenuItem2(Resources.Ids.action_email, Resources.Drawables.ic_email_white_18dp, "E-mail to developers"));
        items.add(new MenuItem2(Resources.Ids.action_version_info, Resources.Drawables.ic_perm_device_information_white_18dp, "Version info"));
        items.add(new MenuItem2(Resources.Ids.action_privacy, Resources.Drawables.ic_info_outline_white_18dp, "Privacy policy"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem2 item);
    }
}
