package unnamed;

/**
 * Sends the user's listening settings (speed, repeat mode, sleep timer minutes) to the recite service.
 */
public final class SettingReporter {

    public static void report(String speed, String repeat, String time) {
        ApiServiceProvider.get().reportListenSetting(speed, repeat, time).C0(Schedulers.b()).w0();
    }
}
