package com.vallenix.android.uni.ui.question.scratch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.ScratchData;

/**
 * Draws the scratch strokes held by scratchModel, which must be set before the first draw.
 */
public class ScratchView extends View {
    ScratchData scratchModel;

    public ScratchView(Context context) {
        super(context);
    }

    public ScratchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScratchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Path> paths = scratchModel.getPaths();
        List<Boolean> pathRands = scratchModel.getPathVisibilities();

        if (paths.size() != 0){
            // 画所有路径
            int startI = scratchModel.getCurrentIndex();
            // Walk back from the current index to just after the nearest clearPath, so only
            // strokes made since the last clear are painted.
            for (; startI > 0 && paths.get(startI - 1) != ScratchFragment.clearPath; startI--);
            // Math.min keeps the loop inside the list when the current index is past its end.
            for (int i = startI; i < Math.min(scratchModel.getCurrentIndex(), paths.size()); i++) {
                // A path with no visibility entry is drawn; only an explicit false hides it.
                if (i >= pathRands.size() || pathRands.get(i)) {
                    canvas.drawPath(paths.get(i), scratchModel.getPaint());
                }
            }
        }
        Path currPath = scratchModel.getCurrentPath();
        if(currPath != null){
            // 画当前路径
            canvas.drawPath(currPath, scratchModel.getPaint());
        }
    }

}
