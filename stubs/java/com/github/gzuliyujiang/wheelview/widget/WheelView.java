/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview, not served): a text
 * view that shows the selected item of its data (through its formatter); a vertical drag of one
 * text line moves the selection by one item and tells the listener (scrolled, selected, state).
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private float downY;
    private int downPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        refresh();
    }

    public List<?> getData() {
        return data;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) setDefaultPosition(index);
    }

    public void setDefaultPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        currentPosition = position;
        refresh();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public <T> T getCurrentItem() {
        @SuppressWarnings("unchecked") T item = data.isEmpty() ? null : (T) data.get(currentPosition);
        return item;
    }

    /** Selects the item at the position and tells the listener. */
    public void scrollTo(int position) {
        if (position < 0 || position >= data.size() || position == currentPosition) return;
        int offset = position - currentPosition;
        currentPosition = position;
        refresh();
        if (listener != null) {
            listener.onWheelScrolled(this, offset);
            listener.onWheelSelected(this, position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                if (listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                int line = Math.max(1, getLineHeight());
                scrollTo(Math.max(0, Math.min(data.size() - 1, downPosition + (int) ((downY - event.getY()) / line))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    protected String formatItem(Object item) {
        if (formatter != null) return formatter.formatItem(item);
        return String.valueOf(item);
    }

    private void refresh() {
        setText(data.isEmpty() ? "" : formatItem(data.get(currentPosition)));
    }
}
