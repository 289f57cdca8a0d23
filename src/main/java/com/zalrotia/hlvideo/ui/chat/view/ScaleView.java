/*
 * Displays a drawable that can be pinch-zoomed, double-tap-zoomed and dragged. All of this works
 * by editing one shared Matrix, drawMatrix, and pushing it with setImageMatrix. On the first
 * layout pass that has a drawable, onGlobalLayout fits the image to the view and fixes minScale,
 * with midScale and maxScale at two and four times it. onTouch passes every event to the scale and
 * double-tap detectors first, then runs its own drag logic. Zooming calls centerImage, while drags
 * call constrainTranslation, which corrects only the axes where dragging is allowed.
 */
package com.zalrotia.hlvideo.ui.chat.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    /**
     * Set after the first fit, so later layout passes do not apply the fit again on top of the
     * current zoom and pan.
     */
    public boolean initialized = false;

    /**
     * Target of a double tap that zooms in, set to twice minScale.
     */
    public float midScale;

    public float maxScale;

    /**
     * True while a ZoomRunnable is stepping, so that onDoubleTap does not start a second animation
     * on the same matrix.
     */
    public boolean isAnimating;

    public TapListener tapListener;

    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to detect a tap.
     */
    public float downX;

    public float downY;

    /**
     * The single transform for the drawable. Every zoom and pan posts onto it, and getScale and
     * getMatrixRectF read it back.
     */
    public Matrix drawMatrix;

    public ScaleGestureDetector scaleDetector;

    public GestureDetector gestureDetector;

    /**
     * Platform distance in pixels that a move must exceed before it counts as a drag.
     */
    public int touchSlop;

    public boolean isDragging;

    /**
     * Centroid of all pointers at the previous event. Move deltas are measured from it.
     */
    public float lastTouchX;

    public float lastTouchY;

    /**
     * Fit scale from onGlobalLayout. It is the lower bound for pinch zoom and the target of a
     * double tap that zooms out.
     */
    public float minScale;

    /**
     * Recomputed on each drag step from whether the image is at least as wide or as tall as the
     * view. constrainTranslation corrects only the flagged axes.
     */
    public boolean allowHorizontalDrag;
    public boolean allowVerticalDrag;
    /**
     * Pointer count of the previous event. It is zeroed on up and on cancel, so the next gesture
     * re-bases its start position.
     */
    public int lastPointerCount;

    public ScaleView(Context context, AttributeSet imageView) {
        this(context, imageView, 0);
    }

    /**
     * Callback for a tap whose up position equals its down position.
     */
    public interface TapListener {
        void onClick();
    }

    public ScaleView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Registers the view as its own touch listener and forces the MATRIX scale type, so the view
     * draws using drawMatrix instead of fitting the image itself.
     */
    public ScaleView(Context context, AttributeSet imageView, int i) {
        super(context, imageView, i);
        setOnTouchListener(this);
        this.drawMatrix = new Matrix();
        super.setScaleType(ImageView.ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                if (isAnimating) {
                    return true;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (getScale() < midScale) {
                    // The first frame is posted 16 ms later. isAnimating is set at once, so double
                    // taps in between are ignored.
                    postDelayed(new ZoomRunnable(x, y, midScale), 16);
                    isAnimating = true;
                } else {
                    postDelayed(new ZoomRunnable(x, y, minScale), 16);
                    isAnimating = true;
                }
                return true;
            }
        });
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Scales the image step by step around a focus point until the target scale is reached. */
    public class ZoomRunnable implements Runnable {
        /**
         * Zoom-in factor applied per frame; 0.96 is the zoom-out factor. The step direction is
         * chosen once, from the scale at construction time.
         */
        static final float BIGGER = 1.08f;
        public float focusX;
        public float focusY;
        public float scaleStep;
        public float targetScale;

        public ZoomRunnable(float x, float y, float target) {
            this.focusX = x;
            this.focusY = y;
            this.targetScale = target;
            if (getScale() < target) {
                this.scaleStep = BIGGER;
            } else if (getScale() > target) {
                this.scaleStep = 0.96f;
            }
        }

        @Override
        public void run() {
            drawMatrix.postScale(this.scaleStep, this.scaleStep, (float) this.focusX, (float) this.focusY);
            centerImage();
            setImageMatrix(drawMatrix);
            float currentScale = getScale();
            // Keeps stepping every 16 ms until the scale reaches or passes the target in the
            // step's direction.
            if ((this.scaleStep > 1.0f && currentScale < this.targetScale) || (this.scaleStep < 1.0f && currentScale > this.targetScale)) {
                postDelayed(this, 16);
                return;
            }
            // One correcting scale lands exactly on the target. Example: going from 0.5 to 1.0,
            // nine steps give 0.5 × 1.08^9 ≈ 0.9995 and ten give ≈ 1.0795. The loop stops there,
            // and 1.0 / 1.0795 ≈ 0.926 brings the scale back to 1.0.
            float targetScale = this.targetScale / currentScale;
            drawMatrix.postScale(targetScale, targetScale, (float) this.focusX, (float) this.focusY);
            centerImage();
            setImageMatrix(drawMatrix);
            // Cleared only after the final frame, which lets double taps through again.
            isAnimating = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener lets the image be fitted once the view has a size. It is removed
        // again on detach.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Posts one translation onto drawMatrix; callers must push the matrix with setImageMatrix
     * afterwards. On an axis where the image is at least as large as the view, it closes a gap at
     * the start or end edge. On a smaller axis, it centres the image. Example: in a view 1000
     * wide, an image spanning 100..700 shifts by 500 - 700 + 300 = 100, to 200..800.
     */
    public final void centerImage() {
        RectF matrixRectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float width2 = matrixRectF.width();
        float f = (float) width;
        float f2 = 0.0f;
        float f3 = 0.0f;
        if (width2 >= f) {
            f3 = 0.0f + matrixRectF.left > 0.0f ? -matrixRectF.left : f3;
            // When the right edge is inside the view, this correction replaces the left-edge one.
            if (matrixRectF.right < f) {
                f3 = f - matrixRectF.right;
            }
        }
        float height2 = matrixRectF.height();
        float f4 = (float) height;
        if (height2 >= f4) {
            f2 = matrixRectF.top > 0.0f ? -matrixRectF.top : 0.0f;
            if (matrixRectF.bottom < f4) {
                f2 = f4 - matrixRectF.bottom;
            }
        }
        // Centring on a smaller axis overrides the edge corrections above.
        if (matrixRectF.width() < f) {
            f3 = ((f / 2.0f) - matrixRectF.right) + (matrixRectF.width() / 2.0f);
        }
        if (matrixRectF.height() < f4) {
            f2 = ((f4 / 2.0f) - matrixRectF.bottom) + (matrixRectF.height() / 2.0f);
        }
        this.drawMatrix.postTranslate(f3, f2);
    }

    @Override
    public void onGlobalLayout() {
        if (!this.initialized) {
            int width = getWidth();
            int height = getHeight();
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float scale = 1.0f;
                if (intrinsicWidth > width && intrinsicHeight <= height) {
                    scale = (1.0f * ((float) width)) / ((float) intrinsicWidth);
                }
                if (intrinsicHeight > height && intrinsicWidth <= width) {
                    scale = (1.0f * ((float) height)) / ((float) intrinsicHeight);
                }
                if ((intrinsicWidth > width && intrinsicHeight > height) || (intrinsicWidth < width && intrinsicHeight < height)) {
                    scale = Math.min((1.0f * ((float) width)) / ((float) intrinsicWidth), (1.0f * ((float) height)) / ((float) intrinsicHeight));
                }
                this.minScale = scale;
                this.midScale = this.minScale * 2.0f;
                this.maxScale = this.minScale * 4.0f;
                // Centres the image at its intrinsic size, then scales about the view centre, so
                // it stays centred after the fit.
                int i = width / 2;
                int i2 = i - (intrinsicWidth / 2);
                int i3 = height / 2;
                int i4 = i3 - (intrinsicHeight / 2);
                this.drawMatrix.postTranslate((float) i2, (float) i4);
                this.drawMatrix.postScale(scale, scale, (float) i, (float) i3);
                setImageMatrix(this.drawMatrix);
                this.initialized = true;
            }
        }
    }

    /**
     * Maps the drawable's intrinsic bounds through drawMatrix to get its on-screen rectangle.
     * Without a drawable, the result is an all-zero rect.
     */
    public RectF getMatrixRectF() {
        Matrix matrix = this.drawMatrix;
        RectF rectF = new RectF();
        if (getDrawable() != null) {
            rectF.set(0.0f, 0.0f, (float) getDrawable().getIntrinsicWidth(), (float) getDrawable().getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * Reads the matrix's X-scale entry. This equals the zoom because only uniform scales and
     * translations are posted.
     */
    public float getScale() {
        float[] fArr = new float[9];
        this.drawMatrix.getValues(fArr);
        return fArr[0];
    }

    /**
     * After a drag, pulls an edge back so no gap shows inside the view, but only on draggable
     * axes. The bottom and right checks override the top and left ones when both apply.
     */
    public final void constrainTranslation() {
        float f;
        float f2;
        RectF matrixRectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        if (matrixRectF.top <= 0.0f || !this.allowVerticalDrag) {
            f = 0.0f;
        } else {
            f = -matrixRectF.top;
        }
        if (matrixRectF.bottom < ((float) height) && this.allowVerticalDrag) {
            f = ((float) height) - matrixRectF.bottom;
        }
        if (matrixRectF.left <= 0.0f || !this.allowHorizontalDrag) {
            f2 = 0.0f;
        } else {
            f2 = -matrixRectF.left;
        }
        if (matrixRectF.right < ((float) width) && this.allowHorizontalDrag) {
            f2 = ((float) width) - matrixRectF.right;
        }
        this.drawMatrix.postTranslate(f2, f);
    }

    /**
     * Compares the Euclidean length of the move strictly with touchSlop. A move of (6, 8) has
     * length 10, so it counts as a drag only if touchSlop is below 10.
     */
    public final boolean isBeyondTouchSlop(float f, float f2) {
        return Math.sqrt((double) ((f * f) + (f2 * f2))) > this.touchSlop;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if (getDrawable() == null) {
            return true;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        float scale = getScale();
        if ((scale < this.maxScale && scaleFactor > 1.0f) || (scale > this.minScale && scaleFactor < 1.0f)) {
            float f = this.minScale / scale;
            if (scaleFactor * scale < this.minScale) {
                scaleFactor = f;
            }
            float f2 = this.maxScale / scale;
            if (scaleFactor * scale > this.maxScale) {
                scaleFactor = f2;
            }
            this.drawMatrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            centerImage();
            setImageMatrix(this.drawMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        this.gestureDetector.onTouchEvent(motionEvent);
        // average position of all pointers
        float f = 0.0f;
        float f2 = 0.0f;
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            f += motionEvent.getX(i);
            f2 += motionEvent.getY(i);
        }
        int pointerCount = motionEvent.getPointerCount();
        float f3 = f / ((float) pointerCount);
        float f4 = f2 / ((float) pointerCount);
        // When fingers are added or lifted, the start point is re-based, so the centroid jump is
        // not applied as a pan and the slop must be passed again.
        if (this.lastPointerCount != pointerCount) {
            this.isDragging = false;
            this.lastTouchX = f3;
            this.lastTouchY = f4;
        }
        this.lastPointerCount = pointerCount;
        RectF matrixRectF = getMatrixRectF();
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // When the image is wider than the view, asks the parent chain not to
                    // intercept, so the pan stays with this view.
                    if (matrixRectF.width() > ((float) getWidth())) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float f5 = f3 - this.lastTouchX;
                    float f6 = f4 - this.lastTouchY;
                    if (!this.isDragging) {
                        // The slop is measured from the previous event, because lastTouchX and
                        // lastTouchY are updated on every move.
                        this.isDragging = isBeyondTouchSlop(f5, f6);
                    }
                    if (this.isDragging) {
                        if (getDrawable() == null) {
                            return true;
                        }
                        // An axis on which the image is smaller than the view is locked: its delta
                        // is not applied and constrainTranslation skips it.
                        this.allowVerticalDrag = true;
                        this.allowHorizontalDrag = true;
                        if (matrixRectF.width() < ((float) getWidth())) {
                            this.allowHorizontalDrag = false;
                            f5 = 0.0f;
                        }
                        float f7 = 0.0f;
                        if (matrixRectF.height() < ((float) getHeight())) {
                            this.allowVerticalDrag = false;
                        } else {
                            f7 = f6;
                        }
                        this.drawMatrix.postTranslate(f5, f7);
                        constrainTranslation();
                        setImageMatrix(this.drawMatrix);
                    }
                    this.lastTouchX = f3;
                    this.lastTouchY = f4;
                    return true;
                }
                if (action != 3) {
                    return true;
                }
            } else if (motionEvent.getX() - this.downX == 0.0f && motionEvent.getY() - this.downY == 0.0f) {
                this.tapListener.onClick();
            }
            // Up and cancel both zero the count, so the next gesture starts from a fresh centroid.
            this.lastPointerCount = 0;
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            if (matrixRectF.width() > ((float) getWidth())) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }

    public void setOnClick(TapListener tapListener2) {
        this.tapListener = tapListener2;
    }
}
