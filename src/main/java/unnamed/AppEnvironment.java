/*
 * Answers device questions from the application context: network state through
 * ConnectivityManager, the Android id, display metrics and the server URL for cookies.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state and display.
 */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    private NetworkInfo network() {
        ConnectivityManager manager = (ConnectivityManager) AppRuntime.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active, which both checks treat as
        // offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = network();
        return info != null && info.isConnected();
    }

    public boolean isWifiConnected() {
        NetworkInfo info = network();
        // A connection over another network type, such as mobile data, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The device's Android id.
     */
    public String getDeviceId() {
        return android.provider.Settings.Secure.getString(AppRuntime.getContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public Server getServer() {
        // A new Server on each call; it holds no state.
        return new Server();
    }

    /**
     * The app's server, whose cookies the web sign-in pages set.
     */
    public static class Server {
        public String getCookieUrl() {
            return HostConfig.getBaseUrl();
        }
    }

    public android.util.DisplayMetrics getDisplayMetrics() {
        // Read from the application context's resources on each call.
        return AppRuntime.getContext().getResources().getDisplayMetrics();
    }
}
