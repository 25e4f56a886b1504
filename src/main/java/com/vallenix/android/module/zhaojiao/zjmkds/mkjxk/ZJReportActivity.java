/*
 * Replaces the report screen's renderers with only the keypoint renderer and wraps each report in
 * that renderer's Data type.
 */
package com.vallenix.android.module.zhaojiao.zjmkds.mkjxk;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.gwy.mkjxk.resit.report.ReportActivity;

import unnamed.RenderRegistry;

public class ZJReportActivity extends ReportActivity {

    @Override
    public RenderRegistry createRenderRegistry() {
        RenderRegistry items = new RenderRegistry();
        // Links the data class to its renderer, so data from createRenderData is drawn by
        // ZJKeypointRender.
        items.register(ZJKeypointRender.Data.class, ZJKeypointRender.class);
        return items;
    }

    @Override
    public Object createRenderData(ExerciseReport report) {
        // Must match the data class registered above, or no renderer is found for it.
        return new ZJKeypointRender.Data(report);
    }
}
