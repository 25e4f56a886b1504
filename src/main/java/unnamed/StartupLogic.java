package unnamed;

/**
 * Work done once the home screen has started (see RefreshTask).
 */
public class StartupLogic {
    private static final StartupLogic INSTANCE = new StartupLogic();

    public static StartupLogic getInstance() {
        return INSTANCE;
    }

    /**
     * The start-up refresh of the home screen: fetches the course sets the server offers and the
     * features of the current one; when the current course set changes by it (a first start, or the
     * set went away), "reload.course" is sent.
     */
    public static class RefreshTask extends CachedDataTask {
        private final StartupLogic logic;

        public RefreshTask(StartupLogic logic) {
            this.logic = logic;
        }

        @Override
        protected Object request() throws ApiException {
            CurrentCourseSetHolder holder = CurrentCourseSetHolder.getInstance();
            int before = holder.getCurrentCourseSetId();
            holder.load();
            FeatureConfigLogic.getInstance().fetch();
            return before != holder.getCurrentCourseSetId();
        }

        @Override
        protected void onSuccess(Object changed) {
            if ((Boolean) changed) {
                BroadcastHelper.send("reload.course");
            }
        }
    }
}
