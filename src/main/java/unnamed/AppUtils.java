package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vallenix.android.zhaojiao.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the course screens: error handling, opening screens and links, time formats, the exam
 * countdown.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * Exit animations BaseActivity applies on finish.
     */
    public static final int ANIM_LEFT_RIGHT_EXIT = android.R.anim.slide_out_right;
    public static final int ANIM_UP_DOWN_EXIT = android.R.anim.fade_out;
    public static final int TIP_NICK_EMPTY = com.vallenix.android.zhaojiao.R.string.tip_nick_empty;
    public static final int TIP_NICK_LENGTH = com.vallenix.android.zhaojiao.R.string.tip_nick_length;
    public static final int TIP_NICK_ILLEGAL = com.vallenix.android.zhaojiao.R.string.tip_nick_illegal;

    public static final int RES_ID_PASSWORD_LENGTH_TOO_SHORT = com.vallenix.android.zhaojiao.R.string.tip_password_too_short;
    public static final int RES_ID_PASSWORD_LENGTH_TOO_LONG = com.vallenix.android.zhaojiao.R.string.tip_password_too_long;

    /**
     * empty when no current password is typed, tooShort or tooLong when it can't be a password
     * (6 to 32 characters), else null.
     */
    public static String validateOldPassword(String password, String empty, String tooShort, String tooLong) {
        return TextUtils.isEmpty(password) ? empty : checkLength(password, 6, 32, tooShort, tooLong);
    }

    /**
     * The first fault of a new password and its repeat, in this order: none typed, too short, too
     * long, no repeat, a repeat that differs; null when there is none.
     */
    public static String validateNewPassword(String password, String confirm, int min, int max, String empty,
                                             String tooShort, String tooLong, String confirmEmpty, String mismatch) {
        if (TextUtils.isEmpty(password)) {
            return empty;
        }
        String message = checkLength(password, min, max, tooShort, tooLong);
        if (message != null) {
            return message;
        }
        return TextUtils.isEmpty(confirm) ? confirmEmpty : !password.equals(confirm) ? mismatch : null;
    }

    /**
     * The HTTP status of a refused request, or 0 for another error.
     */
    public static int getErrorCode(Throwable e) {
        return e instanceof HttpApiException ? ((HttpApiException) e).statusCode : 0;
    }

    /**
     * tooShort when the text has fewer than min characters, tooLong when more than max, else null.
     */
    public static String checkLength(String text, int min, int max, String tooShort, String tooLong) {
        return text.length() < min ? tooShort : text.length() > max ? tooLong : null;
    }

    /**
     * The address of a stored image (an avatar, say) by its id.
     */
    public static String getImageUrl(String imageId) {
        return HostConfig.getImageUrl(imageId);
    }

    /**
     * A price in yuan as "¥12.50".
     */
    public static String formatPrice(float price) {
        return String.format(Locale.CHINA, "¥%.2f", price);
    }

    /**
     * A span of days and more as "X天X小时"; under a day see formatShortTime.
     */
    public static String formatLongTime(long millis) {
        long hours = Math.abs(millis) / 3600000L;
        return (hours / 24) + "天" + (hours % 24) + "小时";
    }

    /**
     * A span under a day as "HH:mm:ss".
     */
    public static String formatShortTime(long millis) {
        long seconds = Math.abs(millis) / 1000L;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The days of a span as "yyyy-MM-dd - yyyy-MM-dd".
     */
    public static String formatDateRange(long start, long end) {
        return formatDate(start) + " - " + formatDate(end);
    }

    /**
     * What customer service is told of the signed-in user: email, phone and nickname (empty when
     * unknown; the app keeps no phone number).
     */
    public static java.util.ArrayList<String> getUserInfo() {
        return getConsultInfo();
    }

    public static java.util.ArrayList<String> getServiceUserInfo() {
        return getConsultInfo();
    }

    public static java.util.ArrayList<String> getConsultInfo() {
        com.vallenix.android.uni.data.User user = UserPrefs.getInstance().getUser();
        java.util.ArrayList<String> info = new java.util.ArrayList<>();
        info.add(user == null || user.getEmail() == null ? "" : user.getEmail());
        info.add("");
        info.add(user == null || user.getNickname() == null ? "" : user.getNickname());
        return info;
    }

    public static String getBaseUrl() {
        return HostConfig.getBaseUrl();
    }

    /**
     * Readies the helpers that need the app's context (the stored preferences).
     */
    public static void initialize(Context context) {
        AppPrefs.init(context);
    }

    public static final int emptyVerifyCodeTip = com.vallenix.android.zhaojiao.R.string.tip_veri_code_empty;
    public static final int invalidVerifyCodeTip = com.vallenix.android.zhaojiao.R.string.tip_veri_code_illegal;

    /**
     * An event of the given log priority with its values.
     */
    public static void log(int priority, String message, java.util.Map<String, Object> values) {
        Log.println(priority, "AppUtils", message + " " + values);
    }

    public static void log(Object source, String format, Object... args) {
        log(source, String.format(format, args));
    }

    public static void log(Object source, String message) {
        Log.d(source.getClass().getSimpleName(), message);
    }

    /**
     * The name-value pairs of a URL's query, in their order; a null query has none.
     */
    public static java.util.List<org.apache.http.NameValuePair> parseQuery(String query) {
        return org.apache.http.client.utils.URLEncodedUtils.parse(query, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static void logError(Object source, Throwable e) {
        Log.e(source instanceof String ? (String) source : source.getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
    }

    /**
     * A failed request: logged, and the user told when a screen is in front.
     */
    public static void handleApiError(Object source, ApiException e) {
        logError(source, e);
        Context context = ActivityHolder.getInstance().activity;
        if (context != null) {
            ToastUtil.show(context, e instanceof NetworkException ? R.string.tip_network_error : R.string.tip_load_failed_server_error);
        }
    }

    public static void handleApiFailure(Object source, ApiException e) {
        handleApiError(source, e);
    }

    public static void handleError(Object source, Exception e) {
        handleException(source, e);
    }

    public static void logException(Object source, Exception e) {
        logError(source, e);
    }

    public static void logError(Object source, String message) {
        Log.e(source.getClass().getSimpleName(), message);
    }

    /**
     * A failed request whose screen tells the user itself: only logged.
     */
    public static void reportApiError(Context context, ApiException e) {
        logError(context, e);
    }

    public static void handleError(Object source, ApiException e) {
        logError(source, e);
    }

    public static void handleException(Object source, Exception e) {
        if (e instanceof ApiException) {
            handleApiError(source, (ApiException) e);
        } else {
            logError(source, e);
        }
    }

    /**
     * No one is signed in: the sign-in opens and the screen closes.
     */
    public static void handleNotLoggedIn(Activity activity, UserNotLoggedInException e) {
        logError(activity, e);
        LoginManager.toLogin(activity);
        activity.finish();
    }

    public static void handleUserError(Activity activity, UserNotLoggedInException e) {
        handleNotLoggedIn(activity, e);
    }

    /**
     * Opens a web address in the browser; nothing happens when no app can open it.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logError(TAG, e);
        }
    }

    /**
     * What is wrong with an account name of the type (AccountType), or null: a phone is a
     * mainland mobile number, an email has a name and a domain.
     */
    public static String checkAccount(Context context, int type, String account) {
        return validateAccount(context, type, account);
    }

    public static String checkInput(Context context, int type, String account) {
        return validateAccount(context, type, account);
    }

    public static String checkPassword(Context context, String password) {
        return validatePassword(context, password);
    }

    /**
     * The text of tipId when the text is not of the given length, else null.
     */
    public static String checkLength(Context context, String text, int length, int tipId) {
        return text.length() == length ? null : context.getString(tipId);
    }

    public static void hideSoftInput(Activity activity, View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String validateAccount(Context context, int type, String account) {
        if (TextUtils.isEmpty(account)) {
            return context.getString(R.string.tip_account_empty);
        }
        boolean valid = type == AccountType.EMAIL ? account.matches("[^@\\s]+@[^@\\s]+") : account.matches("1\\d{10}");
        return valid ? null : context.getString(R.string.tip_account_illegal);
    }

    /**
     * What is wrong with a typed password (none, or not 6 to 32 characters), or null.
     */
    public static String validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return context.getString(R.string.tip_password_empty);
        }
        return checkLength(password, 6, 32, context.getString(RES_ID_PASSWORD_LENGTH_TOO_SHORT, 6),
                context.getString(RES_ID_PASSWORD_LENGTH_TOO_LONG, 32));
    }

    /**
     * Whether the password may be set and its repeat matches; a toast tells what is wrong.
     */
    public static boolean checkPasswordMatch(Context context, String password, String confirm) {
        String message = validatePassword(context, password);
        if (message == null && !password.equals(confirm)) {
            message = context.getString(R.string.tip_password_mismatch);
        }
        if (message != null) {
            ToastUtil.show(context, message);
        }
        return message == null;
    }

    public static boolean checkPasswords(Context context, String password, String confirm) {
        return checkPasswordMatch(context, password, confirm);
    }

    public static boolean checkPhoneInput(Context context, android.widget.EditText phoneView) {
        return isPhoneValid(context, phoneView);
    }

    /**
     * A mainland mobile number (11 digits from 1); otherwise a toast tells the user so.
     */
    public static boolean isPhoneValid(Context context, android.widget.EditText phoneView) {
        boolean valid = phoneView.getText().toString().trim().matches("1\\d{10}");
        if (!valid) {
            ToastUtil.show(context, com.vallenix.android.zhaojiao.R.string.address_phone_illegal);
        }
        return valid;
    }

    /**
     * Registers the device for push messages.
     */
    public static void registerPush(Context context) {
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

    /**
     * Whether the views of this screen follow the app's theme (see isThemeEnabled).
     */
    public static boolean isThemeEnabledFor(Context context) {
        return isThemeEnabled(context);
    }

    /**
     * False for a screen that is finishing or gone.
     */
    public static boolean isAlive(Object context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * The resource for the theme: in the night theme its "_night" variant when there is one.
     */
    public static int getThemedResId(Context context, ThemePlugin.THEME theme, int resId) {
        if (theme == ThemePlugin.THEME.NIGHT) {
            android.content.res.Resources res = context.getResources();
            int night = res.getIdentifier(res.getResourceEntryName(resId) + "_night",
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (night != 0) {
                return night;
            }
        }
        return resId;
    }

    /**
     * The big-endian int at the offset of the bytes.
     */
    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16
                | (bytes[offset + 2] & 0xff) << 8 | bytes[offset + 3] & 0xff;
    }

    public static boolean supportsTheme(Object context) {
        return isThemeEnabled(context);
    }

    public static void startActivity(Context context, Class<? extends Activity> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * The ids as an SQL list: (1,2,3).
     */
    public static String joinIds(int[] ids) {
        StringBuilder joined = new StringBuilder("(");
        for (int i = 0; i < ids.length; i++) {
            joined.append(i == 0 ? "" : ",").append(ids[i]);
        }
        return joined.append(")").toString();
    }

    /**
     * Puts in slots[i] the item whose key is ids[i] (null when none has it).
     */
    public static void fillInOrder(java.util.List<?> items, int[] ids, Object[] slots, KeyExtractor extractor) {
        for (int i = 0; i < ids.length && i < slots.length; i++) {
            slots[i] = null;
            for (Object item : items) {
                if (extractor.extractKey(item) == ids[i]) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    /**
     * The number a keypoint list is stored under.
     */
    public static int getCategoryId(KeypointCategory category) {
        return category.ordinal() + 1;
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppRuntime.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Hardware layers are used from Android 3.0 on, which every supported device has.
     */
    public static boolean supportsHardwareLayer() {
        return android.os.Build.VERSION.SDK_INT >= 11;
    }

    /**
     * A time of day as "H:mm", 9:05 as "9:05".
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("H:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * A day as "yyyy-MM-dd".
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * A span on one day as "M月d日 H:mm-H:mm".
     */
    /**
     * A duration as "H:mm:ss", 3723000 ms as "1:02:03".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The path prefix of the app's web pages: the current course's prefix.
     */
    public static String getUrlPathPrefix() {
        return com.vallenix.android.uni.logic.CourseManager.getInstance().getCoursePrefix();
    }

    /**
     * A server path ("/a/b") as a full address on the app's host; a full address stays as it is.
     */
    public static String resolveUrl(String url) {
        return url == null || url.contains("://") ? url : HostConfig.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String formatTimeRange(long start, long end) {
        return new SimpleDateFormat("M月d日 H:mm", Locale.CHINA).format(new Date(start)) + "-" + formatTime(end);
    }

    /**
     * A rank share (0.0 to 1.0 of users beaten) as a percentage, 0.857 as "85.7%".
     */
    public static String formatRank(double rank) {
        return String.format(Locale.CHINA, "%.1f%%", rank * 100);
    }

    private static SharedPreferences examPrefs() {
        return AppRuntime.getContext().getSharedPreferences("course_exam", Context.MODE_PRIVATE);
    }

    /**
     * Stores the exam date of a course (ms; 0: none known).
     */
    public static void setExamTime(int courseId, long examTime) {
        examPrefs().edit().putLong(String.valueOf(courseId), examTime).apply();
    }

    /**
     * Whole days from today to the exam date of the current course; -1 when no date is known or
     * the exam is over.
     */
    public static int getExamCountDown() {
        long examTime = examPrefs().getLong(String.valueOf(com.vallenix.android.uni.logic.CourseManager.getInstance().getCourseId()), 0);
        if (examTime <= 0) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long days = (examTime - today.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return examTime < today.getTimeInMillis() ? -1 : (int) days;
    }

    /**
     * The text with the part from start to end in a text style.
     */
    public static CharSequence createStyledText(Context context, String text, int styleRes, int start, int end) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TextAppearanceSpan(context, styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /**
     * The text with the part from start to end in a colour.
     */
    public static CharSequence highlightText(Context context, String text, int colorRes, int start, int end) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new ForegroundColorSpan(getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /**
     * A number with at most one decimal, 85.0 as "85" and 85.26 as "85.3".
     */
    public static String formatNumber(double value) {
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * Whether a view follows the app's theme: every view of the app's screens does.
     */
    public static boolean isThemeEnabled(Object context) {
        return context instanceof Context;
    }

    /**
     * The resource to use for a drawable under the current theme.
     */
    public static int resolveResourceId(Context context, int drawableRes) {
        if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.NIGHT) {
            int night = context.getResources().getIdentifier(context.getResources().getResourceEntryName(drawableRes) + "_night",
                    "drawable", context.getPackageName());
            if (night != 0) {
                return night;
            }
        }
        return drawableRes;
    }

    /**
     * A server path as a full address; full addresses stay as they are.
     */
    public static String buildFullUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return HostConfig.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Whether a question can be answered in the app: every real question (id above 0) can.
     */
    public static boolean isAnswerable(int questionId) {
        return questionId > 0;
    }

    /**
     * Whether an exercise type is a paper (a whole past or mock paper) rather than a practice.
     */
    public static boolean isPaperType(int exerciseType) {
        return exerciseType == EXERCISE_TYPE_PAPER;
    }

    /**
     * The exercise type of a paper.
     */
    public static final int EXERCISE_TYPE_PAPER = 1;

    public static void logDebug(Object source, String message) {
        log(source, message);
    }

    /**
     * "NETWORKTYPE_WIFI", "NETWORKTYPE_MOBILE" or "NETWORKTYPE_INVALID" (no connection).
     */
    public static String getNetworkType(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NETWORKTYPE_INVALID";
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "NETWORKTYPE_WIFI" : "NETWORKTYPE_MOBILE";
    }

    public static boolean isAutoBrightness(Context context) {
        return android.provider.Settings.System.getInt(context.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
                == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * The system's brightness, 0..255.
     */
    public static int getScreenBrightness(Context context) {
        return android.provider.Settings.System.getInt(context.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 127);
    }

    /**
     * Sets the window's brightness to level (0..255, at least minimum).
     */
    public static void setScreenBrightness(Activity activity, int level, int minimum) {
        setWindowBrightness(activity, Math.max(level, minimum) / 255f);
    }

    /**
     * The window's own brightness, 0..1; -1 follows the system again.
     */
    public static void setWindowBrightness(Activity activity, float brightness) {
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    public static void startAutoBrightness(Activity activity) {
        setWindowBrightness(activity, -1);
    }

    /**
     * "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatSeconds(long seconds) {
        return seconds >= 3600 ? String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatPlayTime(int seconds) {
        return formatSeconds(seconds);
    }

    public static boolean isValidAnswer(com.vallenix.android.uni.data.question.UserAnswer answer) {
        return answer != null && answer.isAnswered();
    }

    /**
     * An answer state that shows its row as a single choice.
     */
    public static boolean isTypeOneState(int answerState) {
        return answerState == AnswerStates.SINGLE;
    }

    /**
     * An answer state that shows its row as a multiple choice.
     */
    public static boolean isTypeTwoState(int answerState) {
        return answerState == AnswerStates.MULTIPLE;
    }

    /**
     * The day of the week of a time: 1 for Monday through 7 for Sunday.
     */
    public static int getDayOfWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }
}
