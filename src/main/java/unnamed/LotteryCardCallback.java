package unnamed;

/**
 * Told when the user starts scratching a lottery card and when enough is scratched to reveal it.
 */
public interface LotteryCardCallback {
    void onCardScratched();

    void onCardRevealed();
}
