// Stand-in for the support library's Fragment under its obfuscated member names, handing on to
// android.app.Fragment: each lifecycle call reaches the obfuscated hook the app overrides.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        c();
    }

    /** On attach. */
    public void a(Context context) {
    }

    /** On create. */
    public void a(Bundle savedInstanceState) {
    }

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Once the activity is created. */
    public void d(Bundle savedInstanceState) {
    }

    /** On detach. */
    public void c() {
    }

    public Activity k() {
        return getActivity();
    }

    public Context j() {
        return getContext();
    }

    public String h() {
        return getTag();
    }

    public boolean r() {
        return isAdded();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
