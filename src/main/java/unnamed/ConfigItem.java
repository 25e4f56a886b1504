package unnamed;

/**
 * A stored setting: its value (null when not set or expired) and when it expires (-1: never).
 */
public class ConfigItem {
    public final Object value;
    public final long expireTime;

    public ConfigItem(Object value, long expireTime) {
        this.value = value;
        this.expireTime = expireTime;
    }
}
