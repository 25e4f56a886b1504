/*
 * Runs a freehand scratch pad: touch strokes on an oversized canvas inside a two-way scroll view
 * become smoothed Paths in an undoable history. The history is three parallel lists, paths,
 * pointLists and bounds, and pathIndex counts how many leading entries are in effect. The touch
 * handler, the toolbar actions and the restore code keep the three lists the same length. The
 * canvas is built on the first layout pass, drawState exposes the state to ScratchView, and the
 * back-press callback saves the history to ScratchManager.
 */
package com.vallenix.android.uni.ui.question.scratch;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.uni.data.question.ScratchPath;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BackPressHandler;
import unnamed.BooleanCallback;
import unnamed.CollectionUtils;
import unnamed.EventLogger;
import unnamed.RedrawListener;
import unnamed.ScratchActions;
import unnamed.ScratchDrawState;
import unnamed.ScratchHost;
import unnamed.ScratchManager;
import unnamed.ThemePlugin;
import unnamed.ViewUtils;

/**
 * setHost must be called before onActivityCreated, which reads host to find the saved draft.
 */
public class ScratchFragment extends FbFragment {
    // Marker path recorded in the history when the pad is cleared
    public static final Path clearPath = new Path();
    @ViewId(R.id.scroll_scratch)
    BothwayScrollView scratchScroll;
    @ViewId(R.id.bar_scratch)
    ScratchBar scratchBar;
    ScratchView scratchView;
    LinearLayout contentLayout;
    public String from;
    /**
     * Makes the global layout listener build the canvas and history only once, although the
     * listener stays registered and fires on every later pass.
     */
    boolean needsLayout = true;
    ScratchHost host;
    int touchSlop;

    Paint strokePaint;
    /**
     * Entry i of paths, pointLists and bounds describes the same stroke or clear marker. Entries
     * at or after pathIndex are undone entries kept for redo.
     */
    List<Path> paths;
    List<List<float[]>> pointLists;
    // Bounding box of each path: minX, minY, maxX, maxY
    List<float[]> bounds;
    /**
     * Number of history entries in effect, from 0 to paths.size(). Undo and redo only move it, and
     * a new entry discards everything after it.
     */
    int pathIndex;
    /**
     * Stroke being drawn, or null between strokes and after a second finger ends one.
     */
    Path currentPath;
    List<float[]> currentPoints;
    /**
     * Last accepted touch position, used as the control point of the next curve segment and as the
     * origin of the slop check.
     */
    float lastX, lastY;
    float minX, maxX, minY, maxY;
    int pointerCount = 0;
    /**
     * True until the first visibleFlags call, so that call can use the scroll position about to be
     * applied instead of the current one, because that scroll is posted with a delay.
     */
    boolean needsInitialScroll = true;
    /**
     * first holds the saved scroll x and y, and second holds the saved strokes and the saved
     * pathIndex. It is null when ScratchManager returns no draft.
     */
    Pair<Pair<Integer, Integer>, Pair<ScratchPath[], Integer>> savedDraft;
    /**
     * Shared point list for clear markers. The back-press serializer recognizes it by identity, so
     * it must never receive points.
     */
    static List<float[]> clearPoints = new LinkedList<float[]>();
    final BackPressHandler backPressHandler = new BackPressHandler(this);

    ScratchActions toolbarActions = new ScratchActions() {
        @Override
        public final void clear() {
            EventLogger.getInstance().logEvent("做题页", "草稿纸清空");
            // With 5 entries and pathIndex 3, the marker replaces entry 3, pathIndex becomes 4 and
            // the sublists drop the old entry 4, losing its redo. With pathIndex 5 the marker is
            // simply appended.
            if (pathIndex < paths.size()) {
                paths.set(pathIndex, clearPath);
                pointLists.set(pathIndex, clearPoints);
                bounds.set(pathIndex, new float[]{});

                pathIndex++;
                // The lists become subList views of the earlier lists, which still support the set
                // and add calls made on later edits.
                paths = paths.subList(0, pathIndex);
                pointLists = pointLists.subList(0, pathIndex);
                bounds = bounds.subList(0, pathIndex);
            } else if (pathIndex == paths.size()) {
                paths.add(clearPath);
                pointLists.add(clearPoints);
                bounds.add(new float[]{});
                pathIndex++;
            } else {
                paths.add(clearPath);
                pointLists.add(clearPoints);
                bounds.add(new float[]{});
                pathIndex = paths.size();
            }
            scratchView.invalidate();
            scratchBar.updateButtons(paths.size(), pathIndex, lastIsClear());
        }

        @Override
        public final void undo() {
            EventLogger.getInstance().logEvent("做题页", "草稿纸撤销");
            // Only moves pathIndex. The undone entry stays in the lists so redo can bring it back.
            if (pathIndex > 0) {
                pathIndex--;
                scratchBar.updateButtons(paths.size(), pathIndex, lastIsClear());
                scratchView.invalidate();
            }
        }

        @Override
        public final void redo() {
            EventLogger.getInstance().logEvent("做题页", "草稿纸重做");
            if (pathIndex < paths.size()) {
                pathIndex++;
                scratchBar.updateButtons(paths.size(), pathIndex, lastIsClear());
                scratchView.invalidate();
            }
        }
    };

    /**
     * The scroll view calls this on scroll, so each scroll redraws the canvas with visibility
     * flags for the new viewport.
     */
    RedrawListener redrawListener = new RedrawListener() {
        @Override
        public final void redraw() {
            scratchView.invalidate();
        }
    };

    /**
     * Each getter returns the live field, so ScratchView sees a list reassigned after truncation
     * on its next draw.
     */
    ScratchDrawState drawState = new ScratchDrawState() {
        @Override
        public final Paint paint() {
            return strokePaint;
        }

        @Override
        public final List<Path> paths() {
            return paths;
        }

        @Override
        public final Path currentPath() {
            return currentPath;
        }

        @Override
        public final int pathIndex() {
            return pathIndex;
        }

        // Flags which paths intersect the visible part of the scroll view
        @Override
        public final List<Boolean> visibleFlags() {
            List<Boolean> visibleFlags = new LinkedList<Boolean>();
            float scrollX = scratchScroll.getScrollX();
            float scrollY = scratchScroll.getScrollY();
            // On the first call, the saved scroll position or the default start offset stands in
            // for the current scroll.
            if (needsInitialScroll) {
                needsInitialScroll = false;
                if (savedDraft != null) {
                    scrollX = savedDraft.first.first;
                    scrollY = savedDraft.first.second;
                } else {
                    // Without a draft, the assumed offset is one container size on each axis,
                    // matching the delayed scrollToPosition issued when the canvas is built.
                    scrollX = scratchScroll.getMeasuredWidth();
                    scrollY = scratchScroll.getMeasuredHeight();
                }
            }
            float scrollxEnd = scrollX + scratchScroll.getMeasuredWidth();
            float scrollyEnd = scrollY + scratchScroll.getMeasuredHeight();

            // Each flag is an interval-overlap test on both axes. With a viewport from x 100 to
            // 500 and a stroke from 450 to 600, max(100, 450) = 450 is at most min(500, 600) =
            // 500, so the stroke counts as visible. Edges that only touch also count.
            for (int i = 0; i < paths.size(); i++) {
                if (i < bounds.size() && bounds.get(i).length >= 4) {
                    float currX = bounds.get(i)[0];
                    float currY = bounds.get(i)[1];
                    float currXEnd = bounds.get(i)[2];
                    float currYEnd = bounds.get(i)[3];
                    visibleFlags.add(Math.max(scrollX, currX) <= Math.min(scrollxEnd, currXEnd)
                            && Math.max(scrollY, currY) <= Math.min(scrollyEnd, currYEnd));
                } else {
                    // Clear markers have an empty bounds array, and entries without four bounds
                    // are always flagged visible.
                    visibleFlags.add(true);
                }
            }
            return visibleFlags;
        }
    };

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.question_fragment_scratch, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the draft saved under this host's width() and height() values, the same key the
        // back-press callback saves under.
        int qid = host.width();
        int page = host.height();
        savedDraft = ScratchManager.getInstance().load(qid, page);
        scratchScroll.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public final void onGlobalLayout() {
                        if (!needsLayout) {
                            return;
                        }
                        needsLayout = false;
                        final int containerWidth = scratchScroll.getMeasuredWidth();
                        final int containerHeight = scratchScroll.getMeasuredHeight();
                        contentLayout = new LinearLayout(getActivity());
                        final LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        scratchView = new ScratchView(getActivity());
                        // The canvas is five times the scroll view's size on each axis, so a 1080
                        // by 1600 container gives a 5400 by 8000 canvas.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5 * containerWidth, 5 * containerHeight);
                        scratchView.setLayoutParams(params);
                        contentLayout.addView(scratchView);
                        scratchScroll.addView(contentLayout, contentParams);
                        // Starts the view one container size in on each axis when there is no
                        // draft or the draft has no strokes. The 300 ms delay lets the new child
                        // be laid out before the scroll.
                        if (savedDraft == null || (savedDraft != null && savedDraft.second != null && savedDraft.second.first != null && savedDraft.second.first.length == 0)) {
                            scratchScroll.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scratchScroll.scrollToPosition(containerWidth, containerHeight);
                                }
                            }, 300);
                        }
                        contentLayout.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public final boolean onTouch(View view, MotionEvent event) {
                                float x = event.getX(),
                                        y = event.getY();
                                // Claims every gesture for drawing by default. Only a two-pointer
                                // move hands it back to the scroll view.
                                scratchScroll.requestDisallowInterceptTouchEvent(true);
                                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                    // A second finger drops the stroke in progress without
                                    // recording it.
                                    case MotionEvent.ACTION_POINTER_DOWN:
                                        endPath();
                                        pointerCount++;
                                        break;
                                    case MotionEvent.ACTION_DOWN:
                                        pointerCount = 1;
                                        startPath(x, y);
                                        scratchView.invalidate();
                                        break;
                                    case MotionEvent.ACTION_POINTER_UP:
                                        pointerCount--;
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        // Commits only when the last finger of a one-finger
                                        // gesture lifts. A straight segment to the last accepted
                                        // point closes the stroke.
                                        if (pointerCount == 1) {
                                            if (currentPath != null && currentPoints != null) {
                                                currentPath.lineTo(lastX, lastY);
                                                currentPoints.add(new float[]{lastX, lastY});
                                                // A stroke with fewer than three points, such as a
                                                // tap that gives only the down point plus this
                                                // closing point, is discarded.
                                                if (currentPoints.size() < 3) {
                                                    endPath();
                                                } else {
                                                    // Uses the same truncate-or-append steps as the
                                                    // toolbar's clear, so a new stroke made after undos
                                                    // replaces the undone entries.
                                                    if (pathIndex < paths.size()) {
                                                        paths.set(pathIndex, currentPath);
                                                        pointLists.set(pathIndex, currentPoints);
                                                        bounds.set(pathIndex, new float[]{minX, minY, maxX, maxY});

                                                        pathIndex++;
                                                        paths = paths.subList(0, pathIndex);
                                                        pointLists = pointLists.subList(0, pathIndex);
                                                        bounds = bounds.subList(0, pathIndex);
                                                    } else if (pathIndex == paths.size()) {
                                                        paths.add(currentPath);
                                                        pointLists.add(currentPoints);
                                                        bounds.add(new float[]{minX, minY, maxX, maxY});
                                                        pathIndex++;
                                                    } else {
                                                        paths.add(currentPath);
                                                        pointLists.add(currentPoints);
                                                        bounds.add(new float[]{minX, minY, maxX, maxY});
                                                        pathIndex = paths.size();
                                                    }

                                                    scratchBar.updateButtons(paths.size(), pathIndex, lastIsClear());
                                                    endPath();
                                                }
                                            }
                                            scratchView.invalidate();
                                        }
                                        pointerCount--;
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        if (pointerCount == 1) {
                                            float dx = Math.abs(x - lastX);
                                            float dy = Math.abs(y - lastY);
                                            // A move smaller than touchSlop on both axes is
                                            // ignored, and lastX and lastY stay put, so the next
                                            // sample is measured from the same point.
                                            if (dx >= touchSlop || dy >= touchSlop) {
                                                if (currentPath != null && !CollectionUtils.isEmpty(currentPoints)) {
                                                    // Curves through the previous sample as control
                                                    // point and ends at the midpoint to the new sample;
                                                    // that midpoint is the point stored.
                                                    currentPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                                                    currentPoints.add(new float[]{(lastX + x) / 2, (lastY + y) / 2});
                                                    lastX = x;
                                                    lastY = y;
                                                    minX = Math.min(minX, (lastX + x) / 2);
                                                    minY = Math.min(minY, (lastY + y) / 2);
                                                    maxX = Math.max(maxX, (lastX + x) / 2);
                                                    maxY = Math.max(maxY, (lastY + y) / 2);
                                                } else {
                                                    // If no stroke is active, for example after a second
                                                    // finger ended one, a large enough move starts a new
                                                    // stroke here.
                                                    startPath(x, y);
                                                }
                                            }
                                            scratchView.invalidate();
                                        } else if (pointerCount == 2) {
                                            EventLogger.getInstance().logEvent("做题页", "草稿纸滚动");
                                            // With two fingers down the gesture goes back to the
                                            // scroll view. Returning false leaves the event
                                            // unconsumed so the canvas can scroll.
                                            scratchScroll.requestDisallowInterceptTouchEvent(false);
                                            return false;
                                        }
                                        break;
                                }
                                return true;
                            }
                        });
                        // The wiring happens here because scratchView only exists once this first
                        // layout pass has created it.
                        scratchBar.actions = toolbarActions;
                        scratchScroll.onScrollListener = redrawListener;
                        scratchView.scratchModel = drawState;
                        ScratchFragment.getThemeHelper().setBackgroundColor(getActivity(), contentLayout, R.color.bg_scratch);
                        // A click listener makes the root view clickable, so taps on it are
                        // consumed here instead of reaching views beneath.
                        getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // The history lists are created only here, so touches and toolbar actions
                        // must not run before this first layout pass.
                        paths = new ArrayList<Path>();
                        pointLists = new LinkedList<List<float[]>>();
                        bounds = new LinkedList<float[]>();
                        if (savedDraft != null && savedDraft.second != null && !CollectionUtils.isEmpty(savedDraft.second.first)) {
                            List<float[]> currentPointList;
                            for (ScratchPath item : savedDraft.second.first) {
                                Path path = new Path();
                                currentPointList = new LinkedList<float[]>();
                                float currMinX = -1, currMinY = -1, currMaxX = -1, currMaxY = -1;
                                // A saved entry without x coordinates is a clear marker. It is
                                // restored as the shared clearPath and clearPoints so the identity
                                // checks keep working.
                                if (item.getXs() == null) {
                                    path = clearPath;
                                    currentPointList = clearPoints;
                                } else {
                                    float[] xs = item.getXs();
                                    float[] ys = item.getYs();
                                    // An entry whose coordinate arrays differ in length is skipped
                                    // and adds nothing to any of the three lists.
                                    if (xs.length != ys.length) {
                                        continue;
                                    }
                                    for (int j = 0; j < xs.length; j++) {
                                        if (j == 0) {
                                            path.moveTo(xs[j], ys[j]);
                                            currMinX = xs[j];
                                            currMaxX = xs[j];
                                            currMinY = ys[j];
                                            currMaxY = ys[j];
                                        } else {
                                            // Rebuilds the stroke with quadratic segments over
                                            // consecutive saved points and a straight line to the
                                            // last point, tracking the bounding box from the saved
                                            // points. A single-point entry becomes only a moveTo.
                                            if (j == xs.length - 1) {
                                                path.lineTo(xs[j], ys[j]);
                                            } else {
                                                path.quadTo(xs[j - 1], ys[j - 1], (xs[j - 1] + xs[j]) / 2,
                                                        (ys[j - 1] + ys[j]) / 2);
                                            }
                                            currMinX = Math.min(currMinX, xs[j]);
                                            currMinY = Math.min(currMinY, ys[j]);
                                            currMaxX = Math.max(currMaxX, xs[j]);
                                            currMaxY = Math.max(currMaxY, ys[j]);
                                        }
                                        currentPointList.add(new float[]{xs[j], ys[j]});
                                    }
                                }
                                paths.add(path);
                                pointLists.add(currentPointList);
                                bounds.add(path == clearPath ? new float[]{} : new float[]{currMinX, currMinY, currMaxX, currMaxY});
                                ++pathIndex;
                            }
                            // The count built in the loop is replaced by the saved pathIndex,
                            // which keeps undone entries available for redo.
                            pathIndex = savedDraft.second.second;
                            final int startX = savedDraft.first.first;
                            final int startY = savedDraft.first.second;
                            // Re-arms the one-time override so the first visibleFlags call uses
                            // the saved position, since this scrollTo only happens 300 ms later.
                            needsInitialScroll = true;
                            scratchScroll.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scratchScroll.scrollTo(startX, startY);
                                }
                            }, 300);
                        }
                        scratchBar.updateButtons(paths.size(), pathIndex, lastIsClear());
                    }
                });

        // Uses a quarter of the platform touch slop in integer arithmetic, so a slop of 18 gives 4
        // and strokes pick up finer movement than scrolling does.
        touchSlop = ViewUtils.getTouchSlop(ViewConfiguration.get(getActivity())) / 4;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(AppUtils.getColor(getActivity(), R.color.text_scratch));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(4);
        if (from != null) {
            scratchBar.setFrom(from);
        }
        // On back press, every history entry is serialized, including undone ones beyond
        // pathIndex, together with the scroll position and pathIndex. Clear markers are saved as
        // ScratchPath objects with no coordinates set.
        backPressHandler.setCallback(new BooleanCallback() {
            @Override
            public final boolean call() {
                List<ScratchPath> scratchPaths = new LinkedList<ScratchPath>();
                ScratchPath scratchPath;
                List<Float> xs, ys;
                for (List<float[]> pointList : pointLists) {
                    scratchPath = new ScratchPath();
                    xs = new LinkedList<Float>();
                    ys = new LinkedList<Float>();
                    if (pointList == clearPoints) {
                        scratchPath = new ScratchPath();
                    } else {
                        for (float[] point : pointList) {
                            xs.add(point[0]);
                            ys.add(point[1]);
                        }
                        scratchPath.setXs(xs);
                        scratchPath.setYs(ys);
                    }
                    scratchPaths.add(scratchPath);
                }
                int qid = host.width();
                int page = host.height();
                // A successful save resets the host. In either case canFinish decides the result
                // of the back press.
                if (ScratchManager.getInstance().save(qid, page,
                        scratchScroll.getScrollX(),
                        scratchScroll.getScrollY(),
                        scratchPaths.toArray(new ScratchPath[0]),
                        pathIndex)) {
                    host.reset();
                }
                return host.canFinish();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (host != null) {
            host.attach();
        }
    }

    private void startPath(float x, float y) {
        currentPath = new Path();
        currentPoints = new LinkedList<float[]>();
        currentPath.moveTo(x, y);
        currentPoints.add(new float[]{x, y});
        lastX = x;
        lastY = y;
        minX = x;
        maxX = x;
        minY = y;
        maxY = y;
    }

    /**
     * True when the newest entry in effect, the one just before pathIndex, is the clear marker,
     * checked by identity. With pathIndex 0 it returns false without reading the list.
     */
    final boolean lastIsClear() {
        return pathIndex != 0 && paths.get(pathIndex-1) == clearPath;
    }

    /**
     * Drops the stroke in progress. Recording happens only in the touch-up handler, before this is
     * called.
     */
    final void endPath() {
        currentPath = null;
        currentPoints = null;
    }

    static ThemePlugin getThemeHelper() {
        return ThemePlugin.getInstance();
    }

    /**
     * Stores the host on the fragment and returns it. It must run before onActivityCreated, and
     * before onAttach for the attach hook to fire.
     */
    public static ScratchHost setHost(ScratchFragment f, ScratchHost h) {
        f.host = h;
        return h;
    }
}
