package unnamed;

/**
 * Whether the mock exam home must reload its data (an enrolment elsewhere changed it).
 */
public class MkdsHomeStatus {
    private static final MkdsHomeStatus INSTANCE = new MkdsHomeStatus();
    private volatile boolean needRefresh;

    public static MkdsHomeStatus getInstance() {
        return INSTANCE;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }
}
