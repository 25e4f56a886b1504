package unnamed;

/**
 * Who may use the photo recognition: a member (as the membership service last said) who agreed to
 * send the photo (kept in the app's settings).
 */
public final class OcrAccessManager {
    private static final OcrAccessManager INSTANCE = new OcrAccessManager();
    private static final String PREFS = "ocr";
    private static final String KEY_AUTHORIZED = "authorized";

    private boolean vip;

    public static OcrAccessManager getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAuthorized() {
        return PrefUtils.get(PREFS, KEY_AUTHORIZED, false);
    }

    public void setAuthorized(boolean authorized) {
        PrefUtils.put(PREFS, KEY_AUTHORIZED, authorized);
    }
}
