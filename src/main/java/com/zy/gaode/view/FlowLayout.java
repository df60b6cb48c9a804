package com.zy.gaode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zy.gaode.R;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit the
 * width. Children keep their own size; the gap between them and between rows is the same.
 */
public class FlowLayout extends ViewGroup {
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels: at density 2.0 the gap is 12 px.
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds a tag showing the text at the end.
     */
    public void addTextTag(String text) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(12);
        tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1a1a1a));
        tag.setBackgroundResource(R.drawable.bg_f4f4f4_6);
        // Vertical padding is a third of the gap: 12 px gives 4 px.
        tag.setPadding(spacing, spacing / 3, spacing, spacing / 3);
        addView(tag);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, because arrange reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The measure pass only counts the height; onLayout repeats the walk to place the
        // children.
        int height = arrange(width - getPaddingLeft() - getPaddingRight(), false);
        // The width is always the spec's size; the height is the rows plus padding, resolved
        // against the spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the children row by row within the width, placing them when layout is true, and
     * returns the height the rows take. A child wider than the width gets a row of its own.
     */
    private int arrange(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > 0 keeps the first child of a row from wrapping, so a child wider than the row
            // still gets a row of its own.
            if (x > 0 && x + w > width) {
                x = 0;
                // Rows are one gap apart, and each row is as tall as its tallest child.
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            // The gap is added after each child and counts in the next fit check: width 100, gap
            // 12, children 40 and 40 fit (52 + 40 = 92), a third child of 10 wraps (104 + 10 >
            // 100).
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added here; with no visible children the height is 0.
        return y + rowHeight;
    }
}
