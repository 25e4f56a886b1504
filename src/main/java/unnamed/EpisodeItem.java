package unnamed;

import com.vallenix.truman.table.EpisodeDownloadBean;

/**
 * A row of the download lists: the recorded download with its selection, bytes on the device and
 * speed (bytes per second).
 */
public class EpisodeItem extends EpisodeDownloadBean {
    public boolean selected;
    public long downloadedBytes;
    public float speed;

    public EpisodeItem(EpisodeDownloadBean bean) {
        set_id(bean.get_id());
        setUid(bean.getUid());
        setEpisodeId(bean.getEpisodeId());
        setStatus(bean.getStatus());
        setDetail(bean.getDetail());
        setMeta(bean.getMeta());
        setKeynoteMeta(bean.getKeynoteMeta());
        setCtime(bean.getCtime());
        setFrom(bean.getFrom());
        setForceNotWifi(bean.getForceNotWifi());
    }
}
