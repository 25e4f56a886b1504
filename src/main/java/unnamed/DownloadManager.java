package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the chunks that the player asks for while it plays, one at a time; pendingKeys names the
 * chunks queued or being fetched.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<String>());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }
}
