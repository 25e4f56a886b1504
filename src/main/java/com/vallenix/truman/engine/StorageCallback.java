/*
 * Answers string keys for one episode: get returns the episode's metadata, the local path of a
 * chunk already on disk, an empty string while a chunk is missing or the key is unusable, or
 * OVERLAP_KEY for a chunk whose download failed. Missing cmd and rtp chunks are queued on the
 * shared DownloadManager executor, and its pendingKeys deduplicate requests across calls, so a
 * later call returns the path once the file exists.
 */
package com.vallenix.truman.engine;

import com.vallenix.truman.data.EpisodeMeta;
import com.vallenix.truman.table.EpisodeDownloadBean;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ChunkDownloadListener;
import unnamed.CmdDownloadTask;
import unnamed.DownloadManager;
import unnamed.PathResolver;
import unnamed.RtpDownloadTask;
import unnamed.StatsLifecycle;

public class StorageCallback {
  private static final String TAG = "StorageCallback";
  private static final String SPLIT_NUM_CHAR = ":";
  private static final String SPLIT_TYPE_CHAR = "_";
  private static final String RESOURCE_TYPE_MEDIA = "media";
  private static final String RESOURCE_TYPE_CMD = "cmd";
  private static final String RESOURCE_TYPE_RTP = "rtp";
  private static final String RESOURCE_TYPE_UNKOWN = "";
  private static final String OVERLAP_KEY = "overlap";
  private int episodeId;
  private EpisodeMeta episodeMeta;
  private EpisodeDownloadBean episode;
  private String from;

  /**
   * The download listeners created in get add a key here on an HTTP status error, and cmd and rtp
   * lookups check it first.
   */
  ArrayList<String> errorKeys = new ArrayList<String>();

  public StorageCallback(final int episodeId, final EpisodeMeta episodeMeta, final String from) {
    super();
    this.episodeId = episodeId;
    this.episodeMeta = episodeMeta;
    this.from = from;
  }

  // key format: <prefix>_<type>:<episodeId>[:<chunkIndex>]
  public String get(final String key) {
    String output = "";

    final String gotKey = "java get start " + key;
    StatsLifecycle.tick();
    if (key == null) {
      return output;
    }
    int chunkIndex = 0;
    // For example, "x_cmd:42:3" has three parts and gives chunk 3, and "x_media:42" gives chunk 0.
    // Any other count is logged and answered with "".
    final String[] array = key.split(SPLIT_NUM_CHAR);
    switch (array.length) {
    case 2:
      chunkIndex = 0;
      break;
    case 3:
      chunkIndex = Integer.valueOf(array[2]);
      break;
    default:
      AppUtils.log(TAG, "Illegal key:" + key);
      return output;
    }

    // These parses run before the try, so a non-numeric id or chunk throws NumberFormatException
    // to the caller. A prefix without "_" leaves the type empty, which matches no branch and
    // yields "".
    int episodeId = Integer.valueOf(array[1]);
    final String[] typeArray = array[0].split(SPLIT_TYPE_CHAR);
    String resourceType = RESOURCE_TYPE_UNKOWN;
    if (typeArray.length >= 2) {
      resourceType = typeArray[1];
    }

    // The whole key must match an entry, so the same chunk asked for under another prefix is not
    // caught here.
    if (resourceType.equals(RESOURCE_TYPE_CMD) || resourceType.equals(RESOURCE_TYPE_RTP)) {
      if (errorKeys.contains(key)) {
        final String gotBadKey = "Bad chunk: " + key;
        StatsLifecycle.tick();
        return OVERLAP_KEY;
      }
    }
    try {
      if (resourceType.equals(RESOURCE_TYPE_MEDIA)) {
        // Metadata is returned only when the key's episode id equals the constructor's; otherwise
        // the result stays "".
        if (this.episodeId == episodeId) {
          output = episodeMeta.getOriginalMeta();

        }
      } else if (resourceType.equals(RESOURCE_TYPE_CMD)) {

        // The path is built from this.episodeId, not from the parsed id.
        output = PathResolver.getCmdPath(this.episodeId, chunkIndex);
        final File k = new File(output);
        if (!k.exists()) {
          final DownloadManager downloadManger = DownloadManager.getInstance();
          ChunkDownloadListener myChunkDownloadListener = new ChunkDownloadListener() {
            @Override
            public void onHttpStatusError(int statusCode) {
              AppUtils.log(TAG, String.format("Download %s chunk error.", key));
              errorKeys.add(key);
            }
          };
          final String resourceId = this.episodeId + SPLIT_TYPE_CHAR + RESOURCE_TYPE_CMD
            + SPLIT_TYPE_CHAR + chunkIndex;
          // resourceId, e.g. "42_cmd_3", keeps repeated calls for one missing chunk to a single
          // task.
          if (!downloadManger.pendingKeys.contains(resourceId)) {
            downloadManger.pendingKeys.add(resourceId);
            CmdDownloadTask myDownloadTask = new CmdDownloadTask(downloadManger, this.episodeId, chunkIndex, from,
              myChunkDownloadListener, resourceId);
            downloadManger.executor.execute(myDownloadTask);
          }
          output = "";
        }

      } else if (resourceType.equals(RESOURCE_TYPE_RTP)) {
        output = PathResolver.getRtpPath(this.episodeId, chunkIndex);
        final File k = new File(output);

        if (!k.exists()) {
          final DownloadManager downloadManger = DownloadManager.getInstance();
          ChunkDownloadListener myChunkDownloadListener = new ChunkDownloadListener() {
            @Override
            public void onHttpStatusError(int statusCode) {
              AppUtils.log(TAG, String.format("Download %s chunk error.", key));
              errorKeys.add(key);
            }
          };
          // "rtp" in resourceId keeps rtp and cmd chunks from sharing a pending entry.
          final String resourceId = this.episodeId + SPLIT_TYPE_CHAR + RESOURCE_TYPE_RTP
            + SPLIT_TYPE_CHAR + chunkIndex;
          if (!downloadManger.pendingKeys.contains(resourceId)) {
            downloadManger.pendingKeys.add(resourceId);
            RtpDownloadTask myDownloadTask = new RtpDownloadTask(downloadManger, this.episodeId, chunkIndex, from,
              myChunkDownloadListener, resourceId);
            downloadManger.executor.execute(myDownloadTask);
          }
          output = "";
        }
      }
    } catch (final Exception e) {
      output = "";
      e.printStackTrace();
    }
    final String returnedKey = "java get return " + output;
    StatsLifecycle.tick();
    return output;
  }
}
