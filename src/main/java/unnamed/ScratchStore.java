package unnamed;

/** Where the browse screens' scratch drafts are kept: the app's {@link ScratchManager}. */
public final class ScratchStore {
    public static final ScratchManager INSTANCE = ScratchManager.getInstance();

    private ScratchStore() {
    }
}
