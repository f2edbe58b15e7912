package hu.bellatia.tipster365;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBillingService;

import hu.bellatia.shared.App;
import hu.bellatia.shared.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: Android's part, done under Robolectric. It starts the tips server replacement on a
 * free port, points the app's server address at it, hands out the billing stand-in for the Play
 * Store's intent, launches the application and MainActivity, waits for the tips, prints the rows
 * the TipList page shows and saves a screenshot to target/main-screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** The key MainActivity decrypts the server address with. */
    private static final String SERVER_KEY = "Zu+KukXp0P2zngI/4lemDLzrVTgNcwlVGgZSwWK0vmQ=";

    private static String serverUrl;
    private static final List<String> serverLog = new ArrayList<>();

    /** Starts the tips server replacement once, on a free port of 127.0.0.1, and gives its address. */
    public static synchronized String server() throws Exception {
        if (serverUrl == null) {
            int port;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            final Process process = new ProcessBuilder(java, "stubs/server/TipsServer.java", String.valueOf(port))
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("TipsServer listening on ")) {
                throw new IllegalStateException("tips server did not start: " + line);
            }
            serverUrl = line.substring("TipsServer listening on ".length());
            Thread drain = new Thread(() -> {
                try {
                    for (String request; (request = out.readLine()) != null; ) {
                        synchronized (serverLog) {
                            serverLog.add(request);
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            drain.setDaemon(true);
            drain.start();
        }
        return serverUrl;
    }

    /** The requests the server has logged so far, one line each. */
    public static List<String> serverLog() {
        synchronized (serverLog) {
            return new ArrayList<>(serverLog);
        }
    }

    /**
     * Does the host's part before an activity starts: the app's settings keep the server address
     * encrypted, as the application stores it; the Play Store's billing service is handed out for
     * the app's bind intent; Play services is installed.
     */
    public static PlayStoreBillingService host(PlayStoreBillingService billing) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.settings.serverUrl = encrypted(server());

        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", PlayStoreBillingService.class.getName()), billing);

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        return billing;
    }

    /** A server address encrypted the way the application keeps it. */
    public static String encrypted(String url) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(SERVER_KEY, Base64.DEFAULT), "AES"));
        return Base64.encodeToString(cipher.doFinal(url.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Shows the activity as Android does: its window is laid out in the first frame, before any
     * background work its start begins (a server request) can answer.
     */
    public static <T extends Activity> T launch(ActivityController<T> controller) {
        List<Runnable> started = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(started::add);
        try {
            controller.setup();
        } finally {
            ShadowPausedAsyncTask.reset();
        }
        started.forEach(AsyncTask.SERIAL_EXECUTOR::execute);
        return controller.get();
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The TipList page's list of rows. */
    public static ViewGroup tipList(Activity activity) {
        View page = activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        return page.findViewById(R.id.list);
    }

    /** The text of a TextView inside the view. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        host(new PlayStoreBillingService());
        final MainActivity activity = launch(Robolectric.buildActivity(MainActivity.class));
        await(() -> tipList(activity).getChildCount() > 0);

        ViewGroup list = tipList(activity);
        System.out.println("TipList from " + server());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String live = row.findViewById(R.id.liveContainer).getVisibility() == View.VISIBLE
                    ? "  live " + text(row, R.id.liveTime) : "";
            System.out.println(text(row, R.id.date) + "  " + text(row, R.id.league) + "  " + text(row, R.id.teams)
                    + "  favourites " + text(row, R.id.favorite_count) + live);
        }

        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ImageView) list.getChildAt(i).findViewById(R.id.logo_away)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shot));
        File png = new File("target/main-screen.png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
