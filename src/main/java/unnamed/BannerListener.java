package unnamed;

/**
 * Where a tapped home banner leads: a lecture, the latest mock exam (jams) or a web page.
 */
public interface BannerListener {
    void onLectureClick(int lectureId);

    void onJamsClick();

    void onUrlClick(String url);
}
