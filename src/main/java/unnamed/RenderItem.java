package unnamed;

/** A block of a solution page that plays media: paused when the page is left, told when it shows. */
public interface RenderItem {
    void pause();

    void visible();
}
