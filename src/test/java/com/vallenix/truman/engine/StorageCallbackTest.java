/*
 * Checks the storage callback for episode 301 against a local Backend, after a tourist login whose
 * session is saved. The callback answers string keys. Only "offline_media:301" gives the meta,
 * while null, a bare prefix, another id or a misspelled prefix give "". For "offline_rtp:301:2", a
 * chunk missing from disk gives "" and starts a fetch; once the file exists, the same key gives
 * its path.
 */
package com.vallenix.truman.engine;

import static org.junit.Assert.assertEquals;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.EpisodeMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Executors;

import unnamed.PathResolver;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class StorageCallbackTest {

    @Test
    public void answersTheEnginesKeysAndFetchesAMissingChunk() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            EpisodeMeta meta = EpisodeMeta.valueOf("{\"id\":301}");
            // The original meta string set here is what the media key is expected to return.
            meta.setOriginalMeta("{\"id\":301}");
            StorageCallback storage = new StorageCallback(301, meta, "lecture");

            assertEquals("", storage.get(null));
            assertEquals("", storage.get("offline_media"));
            assertEquals("{\"id\":301}", storage.get("offline_media:301"));
            assertEquals("", storage.get("offline_media:302"));
            assertEquals("", storage.get("offlinemedia:301"));

            // The chunk file is deleted first, so the test always takes the fetch path.
            File chunk = new File(PathResolver.getRtpPath(301, 2));
            chunk.delete();
            // a missing chunk is fetched, and is "" till it is there
            assertEquals("", storage.get("offline_rtp:301:2"));
            // The fetch runs off the test thread; the loop polls the file system for up to about 5
            // s and does not drive the looper.
            for (int i = 0; i < 100 && !chunk.exists(); i++) {
                Thread.sleep(50);
            }
            assertEquals(chunk.getPath(), storage.get("offline_rtp:301:2"));
            // The fetched chunk must hold the 16 × 1024 bytes the backend serves.
            assertEquals(16 * 1024, chunk.length());
        } finally {
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }
}
