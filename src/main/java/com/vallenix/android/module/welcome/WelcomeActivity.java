/*
 * Runs the launch screen. It logs the screen's pixel size and diagonal, then takes one of four
 * paths: a tourist login, the first-run privacy dialog, a three-second ad with a skip button, or
 * moving straight on. The ad, skip and privacy paths all end in jumpToNext. That method sends
 * logged-in users home and finishes, or opens the login route and leaves closing to the login
 * page's broadcast. skipHandler and countDown are shared by showAd, the skip click and onDestroy,
 * and the handler exists only after showAd has run.
 */
package com.vallenix.android.module.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.accountcommon.login.ZJLoginUtils;
import com.vallenix.android.sundries.welcome.AdLauncherApi;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.zhaojiao.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AdManager;
import unnamed.AppCleaner;
import unnamed.AppHolder;
import unnamed.BroadcastHelper;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImmersiveUtil;
import unnamed.Logger;
import unnamed.NavigationHelper;
import unnamed.PrefUtils;
import unnamed.PrivacyDialog;
import unnamed.RouterNavigator;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.UserSession;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.slogan_view)
    public ImageView sloganView;
    @BindView(R.id.logo_view)
    public ImageView logoView;
    @BindView(R.id.ad_logo_view)
    public ImageView adLogoView;
    @BindView(R.id.ad_logo_bg_view)
    public ImageView adLogoBgView;
    @BindView(R.id.ad_view)
    public ImageView adView;
    @BindView(R.id.count_down_view)
    public TextView countDownView;

    /**
     * Seconds left on the ad. The handler lowers it once per second, so the label reads 02, 01, 00
     * before the jump.
     */
    public int countDown = 3;
    /**
     * Created only in showAd. It stays null when no ad is shown, which is why onDestroy checks it.
     */
    public Handler skipHandler;

    /**
     * Logs the real display size with the shorter side first, so portrait and landscape give the
     * same string. It then logs the diagonal in inches, from pixels divided by dpi on each axis.
     * For 1080x2340 at 400 dpi on both axes, that is 2.7 and 5.85 inches; the root of 7.29 plus
     * 34.22 is about 6.44, logged as "6.4".
     */
    public static void logScreenInfo(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }

        int screenRealWidth;
        int screenRealHeight;
        // API 23 and later read the physical size from the display mode. Older versions fall back
        // to getRealSize, which does not subtract system decorations.
        if (Build.VERSION.SDK_INT >= 23) {
            Display.Mode mode = windowManager.getDefaultDisplay().getMode();
            screenRealWidth = mode.getPhysicalWidth();
            screenRealHeight = mode.getPhysicalHeight();
        } else {
            Point point = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(point);
            screenRealWidth = point.x;
            screenRealHeight = point.y;
        }

        int widthPx = Math.min(screenRealWidth, screenRealHeight);
        int heightPx = Math.max(screenRealWidth, screenRealHeight);

        Logger.log("screen_px", String.format("%sx%s", widthPx, heightPx));

        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(dm);

        double screenDiagonalSize = Math.sqrt(
                Math.pow(widthPx / dm.xdpi, 2) + Math.pow(heightPx / dm.ydpi, 2)
        );

        Logger.log("screen_inch", String.format("%.1f",screenDiagonalSize));
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getTitleBarHeight() {
        return 0;
    }

    @Override
    public void onAdFinished() {
    }

    /**
     * Listens for the login page starting so this screen closes once that page is up. The
     * not-logged-in branch of jumpToNext never calls finish itself.
     */
    @Override
    public BroadcastHelper createBroadcastHelper() {
        BroadcastHelper broadcastHelper = super.createBroadcastHelper();
        broadcastHelper.register("login.page.started", this);
        return broadcastHelper;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if ("login.page.started".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logScreenInfo(this);
        ImmersiveUtil.setImmersive(getWindow());
        boolean privacyAgreed = PrivacyManager.isAgreed();
        Intent intent = getIntent();
        // A tourist-login request in the intent wins over everything else. No ad, privacy dialog
        // or skip listener is set up on this path.
        if (PrivacyManager.shouldLoginAsTourist(intent)) {
            ZJLoginUtils.touristLogin(this);
            return;
        }
        // The dialog appears only when privacy is not agreed and the dialog has never been shown.
        // The flag is written as soon as the dialog opens, so a later launch skips it even if the
        // user never answered.
        boolean showed = PrefUtils.getValue("privacy_dialog_show", "privacy_dialog_show", false);
        if (!privacyAgreed && !showed) {
            showPrivacyDialog();
            return;
        }
        Bitmap adBitmap = null;
        // Only the first ad is used, and its image is loaded with the display height passed in. If
        // there is no ad or the bitmap comes back null, the activity moves on at once.
        List<AdLauncherApi.ApiResult.DatasEntity> adList = AdManager.getInstance().getAds(this);
        if (adList != null && adList.size() > 0) {
            String url = adList.get(0).getImageUrl();
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            adBitmap = ImageLoader.getInstance().loadBitmap(url, point.y);
        }
        if (adBitmap != null) {
            showAd(adBitmap);
        } else {
            jumpToNext();
        }
        setSkipClickListener();
    }

    public final void showAd(Bitmap adBitmap) {
        sloganView.setVisibility(View.GONE);
        logoView.setVisibility(View.GONE);
        adView.setImageBitmap(adBitmap);
        adView.setVisibility(View.VISIBLE);
        adLogoView.setVisibility(View.VISIBLE);
        adLogoBgView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) countDownView.getLayoutParams();
        // Adds the status bar height to the existing top margin so the countdown sits below the
        // status bar area.
        params.topMargin += StatusBarUtils.getStatusBarHeight(this);
        countDownView.setLayoutParams(params);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Caps the ad at the display height less 80dp converted to pixels.
        adView.setMaxHeight(point.y - DensityUtils.dp2px(80));
        // Message 1 is a tick: it lowers countDown, updates the label, and reschedules itself a
        // second later until the count reaches zero. At zero it sends message 0, and that or any
        // other 'what' calls jumpToNext. Starting from 3, ticks at 1s, 2s and 3s show 02, 01 and
        // 00, and the jump follows right after the third.
        skipHandler = new Handler(msg -> {
            if (msg.what == 1) {
                --countDown;
                countDownView.setText("跳过 0" + countDown);
                if (countDown > 0) {
                    skipHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    skipHandler.sendEmptyMessage(0);
                }
            } else {
                jumpToNext();
            }
            return true;
        });
        skipHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public final void setSkipClickListener() {
        // Clearing the pending messages first stops the countdown from calling jumpToNext again
        // after the skip.
        countDownView.setOnClickListener(v -> {
            skipHandler.removeCallbacksAndMessages(null);
            jumpToNext();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void jumpToNext() {
        AppHolder.getInstance().mark("page.welcome.load.end");
        if (AppHolder.getInstance().isLoggedIn()) {
            getActivity();
            NavigationHelper.openHome(this, true);
            finish();
        } else {
            RouterNavigator navigator = RouterNavigator.getInstance();
            getActivity();
            navigator.openPath(this, "/login/router");
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so the handler cannot navigate after the activity is gone.
        if (skipHandler != null) {
            skipHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public final void showPrivacyDialog() {
        // Resets stored app data and the current user before asking, so the dialog starts from a
        // logged-out state.
        AppCleaner.getInstance().clear();
        UserSession.getInstance().setUser(null);
        UserManager.init();
        // The callback shows a progress dialog in both cases. Agreeing runs the post-privacy app
        // initialisation before jumpToNext; declining falls back to tourist login.
        PrivacyDialog dialog = new PrivacyDialog(this, getDialogManager(), agree -> {
            DialogManager dialogManager = getDialogManager();
            getActivity();
            dialogManager.showProgress(this, "");
            if (agree) {
                UniApplication.initAfterPrivacy(getApplication());
                jumpToNext();
            } else {
                ZJLoginUtils.touristLogin(this);
            }
        });
        dialog.show();
        PrefUtils.putValue("privacy_dialog_show", "privacy_dialog_show", true);
    }
}
