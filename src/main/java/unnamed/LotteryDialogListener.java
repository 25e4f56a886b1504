package unnamed;

/**
 * The buttons of the lottery card dialog.
 */
public interface LotteryDialogListener {
    void onClose();

    void onShare();

    void onViewAward();
}
