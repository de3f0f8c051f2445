/*
 * Each layout pass first places every item on a boolean occupancy grid using the span lookup and
 * fits. It then splits the view's width by the column count and its height by the rows used, and
 * measures and positions each view to its cells. Setting a new lookup requests a fresh pass.
 */
package com.zenvoria.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays all items out on a grid of spanCount columns that fills the view; an item may take several
 * columns and rows. Items go to the first free cells in reading order.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        final int columnSpan;
        final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final int columns;
    /**
     * Until a lookup is set, each item takes one cell, so items fill row by row.
     */
    private GridSpanLookup spanLookup = position -> new SpanInfo(1, 1);

    public SpannedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The column count comes from the spanCount layout attribute when inflated from XML.
        columns = getProperties(context, attrs, defStyleAttr, defStyleRes).spanCount;
    }

    public void setSpanLookup(GridSpanLookup spanLookup) {
        this.spanLookup = spanLookup;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int[][] cells = new int[count][];
        int totalRows = 0;
        // An item's start row never exceeds the row spans of all earlier items, so this sum bounds
        // the rows needed; each columnSpan must not exceed columns.
        for (int i = 0; i < count; i++) totalRows += spanLookup.getSpanInfo(i).rowSpan;
        boolean[][] taken = new boolean[totalRows][columns];
        int row = 0;
        int column = 0;
        int rows = 0;
        for (int i = 0; i < count; i++) {
            SpanInfo span = spanLookup.getSpanInfo(i);
            // row and column carry over between items, so an item is never placed before the
            // previous one's cell. With 3 columns, column spans 2, 2, 1 of one row each land at
            // (0,0), (1,0), (1,2), leaving (0,2) empty.
            while (!fits(taken, row, column, span)) {
                if (++column == columns) {
                    column = 0;
                    row++;
                }
            }
            for (int r = row; r < row + span.rowSpan; r++) {
                for (int c = column; c < column + span.columnSpan; c++) taken[r][c] = true;
            }
            cells[i] = new int[] {row, column, span.rowSpan, span.columnSpan};
            rows = Math.max(rows, row + span.rowSpan);
        }
        // Integer division: a width of 1000 over 3 columns gives 333px cells, leaving 1px unused.
        int cellWidth = getWidth() / columns;
        // Guards against division by zero when there are no items; only the rows actually used
        // share the height.
        int cellHeight = rows == 0 ? 0 : getHeight() / rows;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            int[] cell = cells[i];
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth * cell[3], View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight * cell[2], View.MeasureSpec.EXACTLY));
            layoutDecorated(view, cell[1] * cellWidth, cell[0] * cellHeight,
                    (cell[1] + cell[3]) * cellWidth, (cell[0] + cell[2]) * cellHeight);
        }
    }

    private boolean fits(boolean[][] taken, int row, int column, SpanInfo span) {
        if (column + span.columnSpan > columns) return false;
        for (int r = row; r < row + span.rowSpan; r++) {
            for (int c = column; c < column + span.columnSpan; c++) {
                if (taken[r][c]) return false;
            }
        }
        return true;
    }
}
