/*
 * Shows a swipe-to-refresh list of articles fetched from the server. loadArticles starts a
 * background task only when no load is running and a network is available. The task fills the
 * fragment's articles list off the main thread, then on the main thread copies it into the adapter
 * and stops the refresh indicator. isReady is false from the task's start until it finishes, which
 * blocks overlapping loads. Tapping a row opens ArticleActivity for that article.
 */
package hu.bellatia.shared;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public ArticleAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Filled by LoadArticlesTask in the background, read in onPostExecute, and cleared at the
     * start of each load.
     */
    private ArrayList<Article> articles;
    SwipeRefreshLayout refreshLayout;
    public int columnCount;
    public boolean isReady;

    public ArticleListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources.Layouts.fragment_odds_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(Resources.Ids.list);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ArticleAdapter(this);
        recyclerView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(Resources.Ids.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        // Shown while the first load runs; offline none has started
        refreshLayout.setRefreshing(!isReady);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnCount = 2;
        articles = new ArrayList<>();
        // isReady must be true here or loadArticles does nothing; the load starts before any view
        // exists, so onCreateView turns the spinner on while it runs.
        isReady = true;
        loadArticles();
    }

    /**
     * Starts ArticleActivity with the article's id, its title and its thumbnail Bitmap, which goes
     * in as a Parcelable, as intent extras.
     */
    public void openArticle(Article article) {
        Intent intent = new Intent(getActivity().getApplicationContext(), ArticleActivity.class);
        intent.putExtra("id", article.id);
        intent.putExtra("nameHome", article.title);
        intent.putExtra("sport", article.thumbnail);
        startActivity(intent);
    }

    private class LoadArticlesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // execute() runs this on the calling thread, so isReady is already false when
            // loadArticles returns and onRefresh checks it.
            isReady = false;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                HttpRequester requester = new HttpRequester(getActivity().getApplicationContext());
                String url = getSettings().serverUrl + "getArticlelist.php";

                // The version code stays 0 if the package lookup fails or the activity is gone.
                int verCode = 0;
                try {
                    verCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
                } catch (NullPointerException | PackageManager.NameNotFoundException ignored) {
                }

                ContentValues requestParams = new ContentValues();
                requestParams.put("appver", String.valueOf(verCode));

                String jsonStr = requester.request(url, 1, requestParams);
                Log.d("Response: ", "> " + jsonStr);

                if (jsonStr != null) {
                    try {
                        JSONObject json = new JSONObject(jsonStr);
                        JSONObject state = json.getJSONObject("state");
                        // A state value of ERROR carries a message to log; any other value counts
                        // as success and rows is read.
                        if(state.getString("value").equals("ERROR")) {
                            Log.e("ServiceHandler", "URL gave error: " + state.getString("messsage"));
                        } else {
                            JSONArray rows = json.getJSONArray("rows");
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                Article article = new Article(-1, null);
                                // A row that does not parse is left out
                                if (!article.parseJson(row)) continue;
                                articles.add(article);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error keeps the articles added before it.
                        e.printStackTrace();
                    }
                } else {
                    Log.e("ServiceHandler", "Couldn't get any data from the url");
                }
            } catch(Exception e) {
                // Any other failure, including getActivity() returning null once the fragment is
                // detached, ends here and leaves the list as far as it got.
                Log.d("TIPSTER_DEBUG", "HTTP error");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // An empty result leaves the adapter's previous rows in place, because the adapter
            // holds its own copy.
            if(!articles.isEmpty()) {
                adapter.setArticles(articles);
                adapter.notifyDataSetChanged();
            }
            // The indicator stops and isReady is reset whether or not data arrived, so the next
            // refresh can load again.
            refreshLayout.setRefreshing(false);
            isReady = true;
        }
    }

    public void loadArticles() {
        if(isReady && Utils.isNetworkAvailable(getActivity())) {
            articles.clear();
            new LoadArticlesTask().execute();
        }
    }

    public AppConfig getSettings() {
        return ((App)getActivity().getApplication()).settings;
    }

    @Override
    public void onRefresh() {
        loadArticles();
        // When no load started (offline), nothing else ends the refresh indicator
        if(isReady)
            refreshLayout.setRefreshing(false);
    }
}
