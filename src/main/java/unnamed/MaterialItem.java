package unnamed;

/**
 * A downloaded handout on the handouts screen: its episode, title, file size and whether it is
 * chosen.
 */
public class MaterialItem {
    public int episodeId;
    public int fileSize;
    public String title;
    public String materialId;
    public boolean checked;
}
