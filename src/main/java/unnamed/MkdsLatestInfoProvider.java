package unnamed;

/**
 * The latest mock exam info under the name some screens use (see MkdsLatestInfoLogic).
 */
public class MkdsLatestInfoProvider extends MkdsLatestInfoLogic {
}
