package unnamed;

/**
 * The user's mock exam history under the name some screens use (see MkdsReportLogic).
 */
public class MkdsRecordManager extends MkdsReportLogic {
}
