/*
 * Stand-in for cn.carbs ExpandableTextView (not served). A TextView that shows its text
 * shrunk to a few lines and toggles between shrunk and expanded on a tap, telling the
 * listener (the library's OnExpandListener, renamed d_2 in this tree) which way it went.
 * Only the members that the app calls are here.
 */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    /** The library's OnExpandListener. */
    public interface d_2 {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private int maxLinesOnShrink = 2;
    private int currState = STATE_SHRINK;
    private d_2 expandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(v -> toggle());
    }

    public void setExpandListener(d_2 listener) {
        this.expandListener = listener;
    }

    public int getExpandState() {
        return currState;
    }

    private void toggle() {
        currState = currState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        applyState();
        if (expandListener != null) {
            if (currState == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    private void applyState() {
        setMaxLines(currState == STATE_EXPAND ? Integer.MAX_VALUE : maxLinesOnShrink);
    }
}
