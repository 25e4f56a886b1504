/*
 * Maps one download record per (uid, episodeId) pair to the ORMLite table "episode_download". The
 * string primary key _id is rebuilt as "uid_episodeId" whenever setUid or setEpisodeId runs,
 * alongside a unique index on the same pair. Episode detail, episode meta and keynote meta are
 * stored as serialized strings through DaoHelper and turned back into objects on first request,
 * then cached in fields that are not persisted. Flags are kept as ints in the columns and exposed
 * as booleans.
 */
package com.vallenix.truman.table;

import com.vallenix.truman.data.Episode;
import com.vallenix.truman.data.EpisodeMeta;
import com.vallenix.truman.data.KeynoteMeta;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import unnamed.DaoHelper;

@DatabaseTable(tableName = "episode_download")
public class EpisodeDownloadBean {

    /**
     * Column names for query builders, matching the field names ORMLite uses as column names by
     * default.
     */
    public static final String COLUMN_KEY_ID = "_id";
    public static final String COLUMN_KEY_UID = "uid";
    public static final String COLUMN_KEY_EPISODE_ID = "episodeId";
    public static final String COLUMN_KEY_STATUS = "status";
    public static final String COLUMN_KEY_CTIME = "ctime";

    /**
     * Download states; a bean from the no-argument constructor starts at 0, which is STATUS_PAUSE.
     */
    public static final int STATUS_IDLE = 99;
    public static final int STATUS_PAUSE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_WAIT = 3;

    /**
     * Primary key, kept as "uid_episodeId" only by setUid and setEpisodeId; the five-argument
     * constructor and set_id assign fields directly and do not compose it.
     */
    @DatabaseField(id = true)
    private String _id;

    @DatabaseField
    private String from;
    
    /**
     * Together with episodeId forms the unique index "uid_episodeId", so the same user and episode
     * can appear in only one row.
     */
    @DatabaseField(uniqueIndexName = "uid_episodeId")
    private int uid;

    @DatabaseField(uniqueIndexName = "uid_episodeId")
    private int episodeId;

    @DatabaseField
    private int status;

    @DatabaseField
    private String detail;

    @DatabaseField
    private String meta;

    @DatabaseField
    private Date ctime;

    @DatabaseField
    private String keynoteMeta;

    @DatabaseField
    private int isDownloadUserinfo;

    @DatabaseField
    private int forceNotWifi;

    private Episode episodeInfo;
    private EpisodeMeta metaInfo;
    private KeynoteMeta keynoteMetaInfo;

    public EpisodeDownloadBean() {

    }

    public EpisodeDownloadBean(int episodeId, int status, String detail, String meta, Date ctime) {
        this.episodeId = episodeId;
        this.status = status;
        this.detail = detail;
        this.meta = meta;
        this.ctime = ctime;
    }

    public void setDetail(Episode detail) {
        this.detail = DaoHelper.serialize(detail);
    }

    /**
     * Deserializes detail on the first call and caches the result; later calls return the cache
     * without reading detail again.
     */
    public Episode getEpisodeDetailObj() {
        if (episodeInfo == null) {
            episodeInfo = DaoHelper.deserialize(detail, Episode.class);
        }
        return episodeInfo;
    }

    /**
     * Sets both the cached object and its serialized form, so the stored column and
     * getEpisodeDetailObj agree.
     */
    public void setEpisodeInfo(Episode episodeInfo) {
        this.episodeInfo = episodeInfo;
        this.detail = DaoHelper.serialize(episodeInfo);
    }

    /**
     * Keeps the serialized column and the cached object in step, as setEpisodeInfo does for the
     * episode.
     */
    public void setMeta(EpisodeMeta meta) {
        this.meta = DaoHelper.serialize(meta);
        this.metaInfo = meta;
    }

    public EpisodeMeta getMetaObj() {
        if (metaInfo == null) {
            metaInfo = DaoHelper.deserialize(meta, EpisodeMeta.class);
        }
        return metaInfo;
    }

    public void setMetaInfo(EpisodeMeta metaInfo) {
        this.metaInfo = metaInfo;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    /**
     * Recomposes _id from the current uid, so setting both uid and episodeId in either order ends
     * with the full key.
     */
    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
        composeUniqueId();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public Date getCtime() {
        return ctime;
    }

    public void setCtime(Date ctime) {
        this.ctime = ctime;
    }

    public String getKeynoteMeta() {
        return keynoteMeta;
    }

    public void setKeynoteMeta(String keynoteMeta) {
        this.keynoteMeta = keynoteMeta;
    }

    public int getForceNotWifi() {
        return forceNotWifi;
    }

    public void setForceNotWifi(int forceNotWifi) {
        this.forceNotWifi = forceNotWifi;
    }

    /**
     * Stores true as 1 and false as 0.
     */
    public void setForceNotWifi(boolean flag) {
        setForceNotWifi(flag ? 1 : 0);
    }

    /**
     * Any nonzero value counts as set, for example 2 returns true.
     */
    public boolean isForceNotWifi() {
        return forceNotWifi != 0;
    }

    /**
     * Deserialized lazily from keynoteMeta on the first call and cached afterwards.
     */
    public KeynoteMeta getKeynoteMetaInfo() {
        if (keynoteMetaInfo == null) {
            keynoteMetaInfo = DaoHelper.deserialize(keynoteMeta, KeynoteMeta.class);
        }
        return keynoteMetaInfo;
    }

    public void setKeynoteMetaInfo(KeynoteMeta keynoteMetaInfo) {
        this.keynoteMetaInfo = keynoteMetaInfo;
        keynoteMeta = DaoHelper.serialize(keynoteMetaInfo);
    }

    public int getUid() {
        return uid;

    }

    public void setUid(int uid) {
        this.uid = uid;
        composeUniqueId();
    }

    public int getIsDownloadUserinfo() {
        return isDownloadUserinfo;
    }

    public void setIsDownloadUserinfo(int isDownloadUserinfo) {
        this.isDownloadUserinfo = isDownloadUserinfo;
    }

    /**
     * Only the value 1 counts as true; for example 2 returns false here, unlike isForceNotWifi.
     */
    public boolean isDownloadUserInfo() {
        return isDownloadUserinfo == 1;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    private void composeUniqueId() {
        this._id = composeUniqueId(uid, episodeId);
    }

    /**
     * Joins the two ids with an underscore, for example uid 7 and episodeId 42 give "7_42", and
     * uid -1 with episodeId 5 gives "-1_5".
     */
    public static String composeUniqueId(int uid, int episodeId) {
        return uid + "_" + episodeId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
