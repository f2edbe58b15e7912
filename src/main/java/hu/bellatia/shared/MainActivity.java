/*
 * Hosts the main screen: a five-entry bottom menu tied to a ViewPager, an ad banner web view, and
 * the match rows shared by the odds and favorites pages. onCreate decrypts the server address
 * first, because the banner and every request build their URLs from it. It then loads favorite ids
 * from a Room database and starts FetchRowsTask. The background tasks write to the shared rows,
 * imageCache and favoriteIds, then refresh the fragments found through pageTags. That lookup
 * assumes the odds page attached first and the favorites page second. The loaded flag keeps a
 * second row fetch from starting while one is still running.
 */
package hu.bellatia.shared;

import android.app.AlertDialog;
import android.arch.persistence.room.Room;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GoogleApiAvailability;

import hu.bellatia.shared.Database.AppDatabase;
import hu.bellatia.shared.Database.Favorite;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both fragment listener interfaces, so the list pages and the more page call back into
 * this activity for clicks, icons and favorite changes.
 */
public class MainActivity extends BaseActivity implements ItemListFragment.ItemListener, MoreFragment.OnItemClickListener
{
    MainPagerAdapter pagerAdapter;
    AppDatabase database;
    /**
     * Ids of favorite matches, mirrored from the Room table so isFavorite can answer on the UI
     * thread without a query; it stays empty until LoadFavoritesTask finishes.
     */
    List<Integer> favoriteIds;
    /**
     * Fragment tags in attach order; the tasks cast index 0 to OddsFragment and index 1 to
     * FavoritesFragment, and do nothing until at least two tags are present.
     */
    ArrayList<String> pageTags;

    private ViewPager pager;

    /**
     * Rows of the last fetch; reloadRows clears them before each FetchRowsTask, the task appends
     * from its background thread, and onPostExecute hands them to the page fragments.
     */
    public ArrayList<Match> rows;
    /**
     * Sport icons keyed by the part of productCode before its first dot; cleared at the start of
     * each fetch.
     */
    Map<String, Bitmap> imageCache;
    public WebView adWebView;

    /**
     * Set to false when the banner is set up, then overwritten by the advertistment.enabled flag
     * of each parsed row response; the banner is expanded only when it ends up true.
     */
    private static Boolean adEnabled;
    /**
     * False while a FetchRowsTask runs; reloadRows starts a new fetch only when it is true.
     */
    public boolean loaded;

    /**
     * Bottom menu views in tab order; the index of an id in this array is the pager position it
     * selects.
     */
    int[] bottomMenuIds = new int[]
    {
       R.id.bottom_menu_oddslist,
       R.id.bottom_menu_favoritelist,
       R.id.bottom_menu_advice,
       R.id.bottom_menu_history,
       R.id.bottom_menu_more
    };

    /* Menu Item click listener --------------------------------------------------------------------------------------*/

    @Override
    public void onItemClick(MenuItem2 item)
    {
        // Each branch starts its action and then sends a Menuitem click event through the app
        // tracker.
        int itemId = item.getItemId();
        if (itemId == R.id.action_facebook)
        {
            try
            {
                PackageManager packageManager = getPackageManager();
                // getPackageInfo throws NameNotFoundException when this package is not installed,
                // which sends control to the catch block and opens the web address instead of the
                // app address.
                packageManager.getPackageInfo("com.facebook.katana", 0);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getSettings().facebookAppUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                startActivity(intent);

                new Handler().postDelayed(new Runnable()
                {
                   @Override
                   public void run()
                   {
                       Intent intentFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse(getSettings().facebookAppUrl));
                       intentFacebook.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                       startActivity(intentFacebook);
                   }
                }, 1000);
            }
            catch (Exception exception)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getSettings().facebookWebUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                startActivity(intent);
            }

            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.enableAdvertisingIdCollection(true);
            tracker.send(new HitBuilders.EventBuilder()
                      .setCategory("Menuitem").setAction("Facebook").setLabel("Click").build());
        }
        else if (itemId == R.id.action_email)
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // EXTRA_EMAIL takes an array of addresses; here it holds only the configured contact.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]
                { getSettings().contactEmail });
            intent.putExtra(Intent.EXTRA_SUBJECT, getSettings().emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, "");

            // The chooser lets the user pick the mail app each time instead of using a default.
            startActivity(Intent.createChooser(intent, "Send Email"));

            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.enableAdvertisingIdCollection(true);
            tracker.send(new HitBuilders.EventBuilder()
                      .setCategory("Menuitem").setAction("E-mail").setLabel("Click").build());
        }
        else if (itemId == R.id.action_purchases)
        {
            startActivity(new Intent(this, StoreActivity.class));

            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.enableAdvertisingIdCollection(true);
            tracker.send(new HitBuilders.EventBuilder()
                      .setCategory("Menuitem").setAction("Purchases").setLabel("Click").build());
        }
        else if (itemId == R.id.action_privacy)
        {
            Intent i = new Intent(Intent.ACTION_VIEW,  Uri.parse("http://sportsapp.example/privacy-policy.html"));
            startActivity(i);

            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.enableAdvertisingIdCollection(true);
            tracker.send(new HitBuilders.EventBuilder()
                      .setCategory("Menuitem").setAction("Privacy policy").setLabel("Click").build());
        }
        else if (itemId == R.id.action_version_info)
        {
            // Defaults used when the package info cannot be read; the toast then reads the
            // version_info string followed by NaN (0).
            String versionName = "NaN";
            int versionCode = 0;

            try
            {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionCode = info.versionCode;
                versionName = info.versionName;
            }
            catch (NullPointerException | PackageManager.NameNotFoundException ex)
            { }

            Toast.makeText(this, getResources().getString(R.string.version_info) + " " +
                                  versionName + " (" + String.valueOf(versionCode) + ")", Toast.LENGTH_LONG).show();

            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.enableAdvertisingIdCollection(true);
            tracker.send(new HitBuilders.EventBuilder()
                      .setCategory("Menuitem").setAction("Version").setLabel("Click").build());
        }
    }

    /* Lifecycle --------------------------------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();

        // Reset the badge count and decrypt the server address
        try
        {
            // Shares the try block with the decryption, so a failure here also skips decrypting
            // the server address.
            Utils.updateBadge(getApplicationContext(), 0);

            String sdata = getSettings().serverUrl;
            // The decrypted address replaces the stored one in the settings; setupAdBanner and
            // every later request read serverUrl, so this must run before them. If decrypt throws,
            // serverUrl keeps its stored value.
            getSettings().serverUrl = Utils.decrypt(sdata, "Zu+KukXp0P2zngI/4lemDLzrVTgNcwlVGgZSwWK0vmQ=");
        }
        catch (Exception e)
        { e.printStackTrace(); }

        // The dialog is only shown; onCreate keeps setting up the screen behind it.
        checkInternetConnection();
        checkPlayServices();

        pageTags = new ArrayList<>();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so swiping does not
        // destroy and rebuild them.
        pager.setOffscreenPageLimit(5);
        // A swipe recolors the bottom menu and tracks the new page, just as a tap on a menu item
        // does.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
               selectBottomTab(position);
            }
        });
        // The first tab is colored only when the layout contains the footer.
        LinearLayout bottomMenu = (LinearLayout) findViewById(R.id.toolbar_footer);
        if (bottomMenu != null)
            selectBottomTab(0);

        setupAdBanner();

        // The first query on this database happens on the LoadFavoritesTask background thread,
        // since Room refuses main-thread queries by default.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "Favorites").build();
        // Filled and changed by background tasks while the lists read it on the UI thread
        favoriteIds = Collections.synchronizedList(new ArrayList<Integer>());
        new LoadFavoritesTask().execute();

        rows = new ArrayList<>();
        imageCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

        // Must be true before reloadRows runs, because reloadRows starts a fetch only when it is.
        loaded = true;
        // Initial row reload on activity creation
        reloadRows();
    }

    /**
     * Both dialog buttons finish the activity; Settings first opens the system settings screen.
     */
    private void checkInternetConnection()
    {
        if (!Utils.isNetworkAvailable(MainActivity.this))
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
            alertDialogBuilder.setTitle("Connection error");
            alertDialogBuilder.setMessage("You don't have internet connection. Please connect to the internet before starting the application!");
            alertDialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface arg0, int arg1)
                {
                    Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(myIntent);
                    finish();
                }
            });
            alertDialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface arg0, int arg1)
                {
                    finish();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    private void checkPlayServices()
    {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // 0 is the library's success code; a problem the user can fix shows the library's dialog,
        // and any other problem finishes the activity.
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != 0)
        {
            if (googleAPI.isUserResolvableError(result))
                googleAPI.getErrorDialog(this, result, 9000).show();
            else
            {
                Log.i("TIPSTER_DEBUG", "This device is not supported.");
                finish();
            }
        }
    }

    private void setupAdBanner()
    {
        // Setup ad web view
        adWebView = (WebView) findViewById(R.id.webAdvertistment);
        // Any URL not ending in getAdvertistment.php counts as a banner click. The banner
        // collapses to height 0, a Banner event is sent, and the URL opens in an outside app.
        // Returning true keeps the banner web view from loading that URL itself.
        adWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                boolean result = false;

                // The banner page itself loads normally; any other URL is a click on the banner
                if (!url.endsWith("getAdvertistment.php"))
                {
                    ViewGroup.LayoutParams params = adWebView.getLayoutParams();
                    params.height = 0;

                    Tracker tracker = ((App) getApplication()).getTracker(App.TrackerId.APP_TRACKER);
                    tracker.enableAdvertisingIdCollection(true);
                    tracker.send(new HitBuilders.EventBuilder()
                              .setCategory("Menuitem").setAction("Banner").setLabel("Click").build());

                    adWebView.setLayoutParams(params);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try
                    { startActivity(i); }
                    catch (ActivityNotFoundException ignored)
                    { }
                    result = true;
                }

                return result;
            }
        });

        adWebView.loadUrl(getSettings().serverUrl + "getAdvertistment.php");
        // The banner starts disabled; FetchRowsTask reads the real flag from the row response and
        // expands the view in onPostExecute.
        adEnabled = false;
    }

    // Remember the tags of the attached fragments
    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);
        // The order of tags follows attach order, and a fragment that attaches again appends its
        // tag again.
        if (fragment != null && pageTags != null)
            pageTags.add(fragment.getTag());
    }

    /* Fragment interaction --------------------------------------------------------------------------------------*/

    @Override
    public void onItemClicked(Match match)
    {
        // SingleOddsActivity reads id, nameHome, nameAway and league from these extras.
        Intent i = new Intent(this, SingleOddsActivity.class);
        i.putExtra("id", match.id);
        i.putExtra("nameHome", match.homeName);
        i.putExtra("nameAway", match.awayName);
        i.putExtra("league", match.league);
        startActivity(i);
    }

    @Override
    public Bitmap loadBitmap(String sport)
    {
        // Returns null for a sport whose icon is not cached, e.g. while a fetch is running or
        // after a failed download.
        return imageCache.get(sport);
    }

    @Override
    public boolean isFavorite(int matchId)
    {
        // matchId is boxed for contains, so ids are compared by value.
        return favoriteIds.contains(matchId);
    }

    @Override
    public void onFavoriteRemoved(Match match)
    {
        Toast.makeText(this, match.homeName + " - " + match.awayName + " removed from favorites", Toast.LENGTH_SHORT).show();
        // The toast appears before the background task checks whether the match is still a
        // favorite.
        new RemoveFavoriteTask().execute(match);
    }

    @Override
    public void onFavoriteAdded(Match match)
    {
       Toast.makeText(this, match.homeName + " - " + match.awayName + " marked as favorite", Toast.LENGTH_SHORT).show();
       new AddFavoriteTask().execute(match);
    }

    /* AsyncTasks --------------------------------------------------------------------------------------*/

    private class AddFavoriteTask extends AsyncTask<Match, Void, Void>
    {
        @Override
        protected Void doInBackground(Match ... matches)
        {
            // Nothing happens until both page fragments have attached. The favorite check skips a
            // match that is already stored, so a repeated tap does not insert it twice.
            if(pageTags != null && pageTags.size() >= 2)
            {
                Match match = matches[0];
                if (!isFavorite(match.id))
                {
                    Favorite newFavorite = new Favorite();
                    newFavorite.id = match.id;
                    database.favoriteDao().insert(newFavorite);
                    favoriteIds.add(newFavorite.id);
                    // favorites holds the count as text, e.g. "7" becomes "8".
                    match.favorites = String.valueOf(Integer.valueOf(match.favorites) + 1);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // The casts rely on pageTags order: 0 is the odds page and 1 is the favorites
                    // page.
                    OddsFragment oddsFragment = (OddsFragment) fragmentManager.findFragmentByTag(pageTags.get(0));
                    FavoritesFragment favoriteFragment = (FavoritesFragment) fragmentManager.findFragmentByTag(pageTags.get(1));

                    // The lists are changed on the UI thread, which draws them
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            oddsFragment.adapter.refreshItem(match.id);
                            favoriteFragment.adapter.addItem(match);
                        }
                    });

                    HttpRequester requester = new HttpRequester(getApplicationContext());
                    String url = getSettings().serverUrl + "favoriteAdded.php";
                    ContentValues params = new ContentValues();
                    params.put("id", String.valueOf(match.id));
                    // The server is told about the new favorite only after the local insert and
                    // list update.
                    requester.request(url, 2, params);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the runnable posted in doInBackground, since both go
            // through the main thread's queue, so the empty view already reflects the added row.
            if(pageTags != null && pageTags.size() >= 2)
            {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FavoritesFragment favoriteFragment = (FavoritesFragment) fragmentManager.findFragmentByTag(pageTags.get(1));
                favoriteFragment.updateEmptyView();
            }
        }
    }

    private class RemoveFavoriteTask extends AsyncTask<Match, Void, Void>
    {
        @Override
        protected Void doInBackground(Match ... matches)
        {
            if(pageTags != null && pageTags.size() >= 2)
            {
                Match match = matches[0];
                // Only a stored favorite is removed; a repeated tap finds it gone and does
                // nothing.
                if (isFavorite(match.id))
                {
                    Favorite deletedFavorite = new Favorite();
                    deletedFavorite.id = match.id;
                    database.favoriteDao().delete(deletedFavorite);
                    // Boxing the id makes this call remove(Object), which removes by value;
                    // remove(int) would remove by position.
                    favoriteIds.remove(new Integer(match.id));
                    // e.g. "8" becomes "7".
                    match.favorites = String.valueOf(Integer.valueOf(match.favorites) - 1);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    OddsFragment oddsFragment = (OddsFragment) fragmentManager.findFragmentByTag(pageTags.get(0));
                    FavoritesFragment favoriteFragment = (FavoritesFragment) fragmentManager.findFragmentByTag(pageTags.get(1));

                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            oddsFragment.adapter.refreshItem(match.id);
                            favoriteFragment.adapter.removeItem(match.id);
                        }
                    });
                }
            }

           return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            if(pageTags != null && pageTags.size() >= 2)
            {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FavoritesFragment favoriteFragment = (FavoritesFragment) fragmentManager.findFragmentByTag(pageTags.get(1));
                favoriteFragment.updateEmptyView();
            }
        }
    }

    private class LoadFavoritesTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void ... params)
        {
            // getAll queries the database off the main thread and appends each stored id.
            for (Favorite favorite : database.favoriteDao().getAll())
            { favoriteIds.add(favorite.id); }

            return null;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Cleared on the UI thread before the background read, so a reload does not keep stale
            // ids. isFavorite returns false for every match until doInBackground has added them.
            favoriteIds.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid)
        { super.onPostExecute(aVoid); }
    }

    private class FetchRowsTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void ... voids)
        {
            try
            {
                // Posts type 0 and the density label. A null response is only logged and leaves
                // rows empty.
                HttpRequester requester = new HttpRequester(getApplicationContext());
                AppConfig data = getSettings();
                String url = data.serverUrl + "getRowlist.php";
                ContentValues params = new ContentValues();
                params.put("type", String.valueOf(0));
                params.put("rs", data.densityLabel);
                final String jsonStr = requester.request(url, 1, params);
                Log.d("Response: ", "> " + jsonStr);

                if (jsonStr != null)
                {
                    try
                    {
                        // A state.value of ERROR yields a single row built with id -255 and the
                        // server URL in place of parsed rows.
                        JSONObject jsonObj = new JSONObject(jsonStr); String state = jsonObj.getJSONObject("state").getString("value");
                        if (state.equals("ERROR"))
                        {
                            Match errorRow = new Match(-255, false, getSettings().serverUrl);
                            rows.add(errorRow);
                        }
                        else
                        {
                            // Getting JSON Array node
                            JSONArray jsonRows = jsonObj.getJSONArray("rows");

                            // Looping through all rows
                            for (int i = 0; i < jsonRows.length(); i++)
                            {
                                // Create row object and add to ArrayList
                                Match row = new Match(-1, false, null);
                                // A row that does not parse is left out
                                if (!row.parseJson(jsonRows.getJSONObject(i))) continue;
                                rows.add(row);

                                // Download sports images
                                String key = row.productCode.substring(0, row.productCode.indexOf("."));
                                // The key is the productCode text before its first dot, e.g.
                                // "tennis.12" gives "tennis". Each new key is downloaded once per
                                // fetch from serverUrl +
                                // Includes/img/products/<key>@<densityLabel>.png. A productCode
                                // with no dot makes substring throw; the outer catch logs an HTTP
                                // error and keeps the rows parsed so far.
                                if (!imageCache.containsKey(key))
                                {
                                    try
                                    {
                                        String sportUrl = data.serverUrl + "Includes/img/products/" + key + "@" + data.densityLabel + ".png";
                                        InputStream stream = new URL(sportUrl).openStream();
                                        Bitmap bitmapImg = BitmapFactory.decodeStream(stream);
                                        stream.close();
                                        imageCache.put(key, bitmapImg);
                                    }
                                    catch (Exception e)
                                    {
                                        // A failed download is only logged and the key stays
                                        // uncached, so a later row with the same key tries again.
                                        Log.e("Error", String.valueOf(e.getMessage()));
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Read after the rows, also on the ERROR path. A missing node throws
                        // JSONException, and adEnabled keeps its earlier value.
                        JSONObject advertistment = jsonObj.getJSONObject("advertistment");
                        adEnabled = advertistment.getBoolean("enabled");
                    }
                    catch (JSONException e)
                    { e.printStackTrace(); }
                }
                else
                    Log.e("ServiceHandler", "Couldn't get any data from the url");
            }
            catch (Exception ex)
            { Log.d("TIPSTER_DEBUG", "HTTP error"); }

            return null;
        }

        @Override
        protected void onPreExecute()
        {
           super.onPreExecute();
           loaded = false;
           // Clears icons from the previous fetch; rows were already cleared in reloadRows.
           imageCache.clear();
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            if (pageTags != null && pageTags.size() >= 2)
            {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Only pages 0 and 1 show rows; each one is refreshed only when its isAdded() check
                // passes.
                for(int i=1; i >= 0; i--)
                {
                    Fragment tempFragment = fragmentManager.findFragmentByTag(pageTags.get(i));
                    if (tempFragment != null)
                    {
                        // getClass().equals matches the exact class only, so a subclass of either
                        // fragment would be skipped.
                        Class fragmentClass = tempFragment.getClass();
                        if (tempFragment.isAdded())
                        {
                            if (fragmentClass.equals(OddsFragment.class))
                                ((OddsFragment) tempFragment).showItems(rows);
                            else if (fragmentClass.equals(FavoritesFragment.class))
                                ((FavoritesFragment) tempFragment).showItems(rows);
                        }
                    }
                }
            }

            // Only expands the banner; a false flag leaves the height as the layout or a banner
            // click set it.
            if (adEnabled)
            {
                ViewGroup.LayoutParams params = adWebView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adWebView.setLayoutParams(params);
            }

            // Re-enables reloadRows after failed or empty fetches too, since doInBackground
            // catches its errors.
            loaded = true;
        }
    }

    /* BottomMenu --------------------------------------------------------------------------------------*/

    public void selectBottomTab(int position)
    {
        // position must be 0 to 4 to index bottomMenuIds.
        int id = bottomMenuIds[position];

        String text = pagerAdapter.getPageTitle(position).toString();
        // The page title doubles as the tracked screen name.
        trackScreen(text);

        for (int menuId : bottomMenuIds)
        {
            TextView view = (TextView) findViewById(menuId);
            Drawable[] drawables = view.getCompoundDrawables();
            // Index 1 is the top compound drawable (left, top, right, bottom); a view without a
            // top icon keeps its colors.
            if (drawables[1] != null)
            {
                // The selected tab takes accentColor and the others white. With MULTIPLY, white
                // leaves the icon's own colors unchanged.
                String colorId = "#ffffff";
                if (id == menuId)
                    colorId = getSettings().accentColor;

                // Set color for icon
                drawables[1].setColorFilter(Color.parseColor(colorId), PorterDuff.Mode.MULTIPLY);
                // Set color for text
                view.setTextColor(Color.parseColor(colorId));
            }
        }
    }

    public void onBottomMenuIconClicked(View view)
    {
        // An id not found in bottomMenuIds leaves tabIndex at 0.
        int tabIndex = 0, id = view.getId();
        if (id == bottomMenuIds[0]) tabIndex = 0;
        if (id == bottomMenuIds[1]) tabIndex = 1;
        if (id == bottomMenuIds[2]) tabIndex = 2;
        if (id == bottomMenuIds[3]) tabIndex = 3;
        if (id == bottomMenuIds[4]) tabIndex = 4;

        selectBottomTab(tabIndex);
        pager.setCurrentItem(tabIndex, true);
    }

    /* Reload rows --------------------------------------------------------------------------------------*/

    public void reloadRows()
    {
        // Skips while a fetch runs or with no network. rows is cleared on the UI thread before the
        // task starts appending to it.
        if(loaded && Utils.isNetworkAvailable(this))
        {
            rows.clear();
            new FetchRowsTask().execute();
        }
    }
}
