package com.vallenix.android.gwy.question.common;

import android.app.Activity;

import java.util.List;

import unnamed.SolutionItemRender;

/** Adds the blocks a page hands in with a solution (one block, or a list of them) to its blocks; other data adds none. */
public final class SolutionRenderUtils {

    private SolutionRenderUtils() {
    }

    public static void addRenders(Activity activity, Object extra, List<SolutionItemRender> renders) {
        if (extra instanceof SolutionItemRender) {
            renders.add((SolutionItemRender) extra);
        } else if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof SolutionItemRender) {
                    renders.add((SolutionItemRender) item);
                }
            }
        }
    }
}
