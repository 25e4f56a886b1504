package com.vallenix.truman.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.vallenix.truman.data.Episode;

import unnamed.DaoHelper;

/**
 * An episode kept on the device because its handouts were downloaded: by episode id, the episode
 * as JSON.
 */
@DatabaseTable(tableName = "episode")
public class EpisodeBean {
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String detail;

    public Episode getEpisode() {
        return DaoHelper.deserialize(detail, Episode.class);
    }

    public void setEpisdoe(Episode episode) {
        id = episode.getId();
        detail = DaoHelper.serialize(episode);
    }
}
