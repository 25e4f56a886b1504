package unnamed;

/**
 * What the server is asked to share: a lottery card of a type (and the award it won).
 */
public class ShareParams {
    private final int lotteryType;
    private final int awardId;

    private ShareParams(int lotteryType, int awardId) {
        this.lotteryType = lotteryType;
        this.awardId = awardId;
    }

    public static ShareParams forLottery(int lotteryType, int awardId) {
        return new ShareParams(lotteryType, awardId);
    }

    public static ShareParams forLotteryCard(int lotteryType, int awardId) {
        return forLottery(lotteryType, awardId);
    }

    /**
     * The request that answers the share info (a ShareInfo JSON object).
     */
    public String getUrl() {
        return HostConfig.getBaseUrl() + "/android/share/lottery?type=" + lotteryType + "&awardId=" + awardId;
    }
}
