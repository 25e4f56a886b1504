package com.vallenix.android.business.ke.data;

/**
 * An episode with the version of its replay data (which replay player reads it; Episode holds it).
 */
public class PrefixEpisode extends Episode {
}
