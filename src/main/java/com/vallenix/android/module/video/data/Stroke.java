package com.vallenix.android.module.video.data;

/**
 * A pen stroke on a keynote page: the replay engine's stroke.
 */
public class Stroke extends com.vallenix.truman.data.Stroke {
}
