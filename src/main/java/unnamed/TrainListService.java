package unnamed;

/**
 * The bought-courses page's name for {@link ZJTrainApi}.
 */
public interface TrainListService {

    static ZJTrainApi getInstance() {
        return ZJTrainApi.create();
    }
}
