// Stand-in for the support library's Fragment: android.app.Fragment under the support class name
// (its lifecycle calls, getActivity, getContext, getTag, isAdded and startActivity come from it).
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
