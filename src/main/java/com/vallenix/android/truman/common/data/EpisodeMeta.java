package com.vallenix.android.truman.common.data;

/**
 * The media meta of an episode's replay (length, chunks, keynote): the replay engine's episode meta.
 */
public class EpisodeMeta extends com.vallenix.truman.data.EpisodeMeta {
}
