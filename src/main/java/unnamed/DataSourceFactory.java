package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * Builds the player's data source factory: files, assets and http(s) urls.
 */
public final class DataSourceFactory {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DataSource.Factory build() {
            return new DefaultDataSource.Factory(context);
        }
    }
}
