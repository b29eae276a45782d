/*
 * Follows a finger across the 3x3 grid and reports the visited cells, in order, to one
 * OnPatternListener, while drawing the dots and a connecting line. Touch events feed detectAndAdd,
 * which hit-tests each point against a circle inside a cell and fills in a skipped middle cell. It
 * then hands each new cell to addCell, which updates the shared pattern list and selected grid and
 * notifies the listener. onDraw reads the same state, plus display mode and stealth mode, on every
 * invalidate.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.activity.EnterPasswordActivity;
import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 pattern pad. Each cell takes a third of the view's width and height. In a LockActivity2 or
 * EnterPasswordActivity the dots are drawn with the host's patternCode style from
 * ExtensionKt.getBackgroundPattern(); elsewhere they are plain circles.
 */
public class LockPatternView extends View {

    /**
     * The constructor is private, so only the nine instances built in the static block exist, and
     * of() hands out the shared one. Cells can therefore be compared with ==, and out-of-range
     * indices throw ArrayIndexOutOfBoundsException.
     */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * Only changes the colour of the path and dots: Wrong draws red, Correct white.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    /**
     * Every list passed in is a fresh copy, so a listener may keep or change it without touching
     * the view. For each new cell both onPatternCellAdded overloads fire, the short one first.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternCellAdded(List<Cell> pattern, MotionEvent event);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_CORRECT = Color.WHITE;
    private static final int COLOR_WRONG = Color.RED;

    /**
     * Cells in drawing order. A cell is in this list exactly when its flag in selected is set,
     * which keeps each cell to one appearance and the list to at most nine.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] selected = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode = false;
    private boolean tactileFeedbackEnabled = true;
    /**
     * True from the first added cell until the finger lifts or the pattern is cleared. It gates
     * onPatternStart and the trailing line to the finger.
     */
    private boolean inProgress = false;
    /**
     * Last touch position, used only for the trailing line while inProgress; -1 before the first
     * event.
     */
    private float touchX = -1, touchY = -1;

    /**
     * Cache key for styleDrawable, so the drawable is reloaded only when the host's style resource
     * changes.
     */
    private int styleResId = 0;
    private Drawable styleDrawable;

    public LockPatternView(Context context) {
        this(context, null);
    }

    /**
     * Stroke width and colours are set per frame in onDraw, because they depend on the view size
     * and the display mode.
     */
    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Does not call onPatternCleared; only ACTION_CANCEL notifies that.
     */
    public void clearPattern() {
        pattern.clear();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                selected[r][c] = false;
            }
        }
        inProgress = false;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    /**
     * Cells follow the view's current size, so a non-square view gives non-square cells; all
     * geometry is recomputed from getWidth and getHeight on each call.
     */
    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    private float centerX(int column) {
        return (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return (row + 0.5f) * cellHeight();
    }

    /**
     * The hit area is a circle of 0.4 times the smaller cell side around the centre, so the gaps
     * between dots don't register. In a 300x300 view, cells are 100 wide and the radius is 40;
     * (140, 60) maps to column 1, row 0, centre (150, 50), and the squared distance 200 <= 1600
     * gives Cell(0,1). The x<0 check is needed because the int cast truncates toward zero, turning
     * -30 into column 0.
     */
    private Cell hitCell(float x, float y) {
        int column = (int) (x / cellWidth());
        int row = (int) (y / cellHeight());
        if (x < 0 || y < 0 || column > 2 || row > 2) {
            return null;
        }
        float radius = 0.4f * Math.min(cellWidth(), cellHeight());
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    /**
     * Already-selected cells are ignored, so dragging back over a dot adds nothing. When both
     * steps from the last cell are even, the jump skips exactly one middle cell, which is added
     * first unless already used: (0,0) to (2,2) adds (1,1), and (0,2) to (0,0) adds (0,1). In Java
     * -2 % 2 is 0 and -2 / 2 is -1, so backward jumps work too. Odd steps, such as a knight's
     * move, add no gap.
     */
    private void detectAndAdd(float x, float y, MotionEvent event) {
        Cell cell = hitCell(x, y);
        if (cell == null || selected[cell.row][cell.column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Cell gap = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                if (!selected[gap.row][gap.column]) {
                    addCell(gap, event);
                }
            }
        }
        addCell(cell, event);
    }

    /**
     * onPatternStart fires only for the first cell of a gesture, before that cell is recorded.
     * FLAG_IGNORE_VIEW_SETTING means only setTactileFeedbackEnabled(false) turns the buzz off, not
     * the view's own haptic setting.
     */
    private void addCell(Cell cell, MotionEvent event) {
        if (!inProgress) {
            inProgress = true;
            if (listener != null) {
                listener.onPatternStart();
            }
        }
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<>(pattern));
            listener.onPatternCellAdded(new ArrayList<>(pattern), event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false so the touches go to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag once it has started.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Every new touch starts a fresh pattern. A down outside any dot leaves the
                // pattern empty until the finger reaches one.
                clearPattern();
                detectAndAdd(event.getX(), event.getY(), event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are replayed in order, so a fast swipe still hits
                // every dot it crossed.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    detectAndAdd(event.getHistoricalX(i), event.getHistoricalY(i), event);
                }
                detectAndAdd(event.getX(), event.getY(), event);
                break;
            case MotionEvent.ACTION_UP:
                // The pattern stays selected and drawn after lifting until the host calls
                // clearPattern. Lifting with no cells reports nothing.
                inProgress = false;
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                break;
            default:
                // Other actions, such as extra pointers, are consumed without a redraw or a
                // touch-position update.
                return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
    }

    /**
     * Views often receive a ContextWrapper around the activity, so wrappers are peeled off until
     * an Activity or a non-wrapper is reached. A host of another type, or a patternCode outside
     * the style array, yields null, and onDraw falls back to circles.
     */
    private Drawable hostStyle() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        int code;
        if (context instanceof LockActivity2) {
            code = ((LockActivity2) context).patternCode;
        } else if (context instanceof EnterPasswordActivity) {
            code = ((EnterPasswordActivity) context).patternCode;
        } else {
            return null;
        }
        Integer[] styles = ExtensionKt.getBackgroundPattern();
        if (code < 0 || code >= styles.length) {
            return null;
        }
        if (styleDrawable == null || styleResId != styles[code]) {
            styleResId = styles[code];
            styleDrawable = getContext().getDrawable(styleResId);
        }
        return styleDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All sizes scale with the smaller cell side. A 300x360 view gives 100x120 cells and size
        // 100, so the line is 8 px wide, plain dots have radius 12 when selected and 7 otherwise,
        // and styled dots are 60 or 44 px squares.
        float size = Math.min(cellWidth(), cellHeight());
        int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        boolean showPath = !inStealthMode && !pattern.isEmpty();

        if (showPath) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    path.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            // Draws the trailing segment from the last dot to the finger while the drag is in
            // progress.
            if (inProgress) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(color);
            // setColor also sets alpha, so the translucency must be applied after it.
            pathPaint.setAlpha(160);
            pathPaint.setStrokeWidth(size * 0.08f);
            canvas.drawPath(path, pathPaint);
        }

        Drawable style = hostStyle();
        dotPaint.setColor(color);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // In stealth mode every dot is drawn unselected and the path is skipped, so
                // nothing on screen shows the pattern.
                boolean on = !inStealthMode && selected[r][c];
                float x = centerX(c);
                float y = centerY(r);
                if (style != null) {
                    int half = (int) (size * (on ? 0.3f : 0.22f));
                    style.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                    style.draw(canvas);
                } else {
                    canvas.drawCircle(x, y, size * (on ? 0.12f : 0.07f), dotPaint);
                }
            }
        }
    }
}
