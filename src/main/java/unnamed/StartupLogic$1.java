package unnamed;

/**
 * The start-up refresh of the home screen: fetches the course sets the server offers and the
 * features of the current one; when the current course set changes by it (a first start, or the
 * set went away), "reload.course" is sent.
 */
public class StartupLogic$1 extends CachedDataTask {
    private final StartupLogic logic;

    public StartupLogic$1(StartupLogic logic) {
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
