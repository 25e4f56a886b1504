package unnamed;

/**
 * The home page's name for {@link ZJTrainApi}.
 */
public interface ZjTrainApi {

    static ZJTrainApi getInstance() {
        return ZJTrainApi.create();
    }
}
