/*
 * Animates a group of elements, each drawn as the set drawable or as a dot, from a start point to
 * an end point along a straight line or a quadratic Bezier curve. startAnimation stores the points
 * and calls init, which builds one ValueAnimator per element with staggered or random timing and,
 * for curves, one random control point per element. Each animator writes its progress into its own
 * valueTs slot and invalidates the view, and onDraw turns every in-flight progress value into a
 * position. A shared counter counts finished animators; when all have ended, the wrapped listener
 * clears callFlag so a new run can start. Setters are read by init, so they apply from the next
 * startAnimation.
 */
package com.cyvozo.component.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多个图标一起 动效view。<p/>
 * 注意：初始化实例后，使用时直接调用startAnimation方法即可
 */
public class ElementFloatTogetherAnimation extends View {
    /**
     * Configured in init and used only to draw dots when no element drawable is set.
     */
    private final Paint mPaint = new Paint();

    /**
     * Start and end points set by startAnimation; init and onDraw dereference them, so they depend
     * on that call having set them first.
     */
    private Point mP0;
    private Point mP1;
    /**
     * One control point per element, filled only when funcType is 2 and read by element index in
     * onDraw.
     */
    private final List<Point> mPcs = new ArrayList<>(); // 备用控制点(二阶贝塞尔曲线情况下)

    /**
     * One animator per element; index i here matches index i in valueTs and mPcs.
     */
    private final List<ValueAnimator> mValueAnimators = new ArrayList<>();
    /**
     * Replaced by startAnimation with a wrapper that also clears callFlag before calling the
     * caller's listener.
     */
    public AnimationEndListener mAnimationEndListener;

    private final boolean showLines = false; // 是否显示线条（调试用）
    private final Path mPath = new Path();

    /*---------------------------------------------------------
    属性声明区域
    ---------------------------------------------------------*/

    private int elementNum = 20; // 元素数量

    private int funcType = 1; // 路径类型（默认1：一阶贝塞尔曲线 2：二阶贝塞尔曲线）

    private int moveType = 1; // 移动节点的方式（默认1：所有元素一起移动方式 2：元素独立移动方式）

    private Drawable elementDrawable; // 动态展示的元素（默认：无。未设置时绘制点）

    private int elementDrawableSize = 24; // 元素大小（默认：24dp。单位：dp）

    private final Random mRandom = new SecureRandom();

    /*---------------------------------------------------------
    内部状态
    ---------------------------------------------------------*/

    private boolean mInitFlag = false; // 是否初始化标志

    /**
     * In milliseconds.
     */
    private long duration = 1500; // 持续时间：总时长也即1个元素的滑动时间

    /**
     * With moveType 1 it lengthens the fixed stagger between starts; otherwise it is the upper
     * bound of each random start delay.
     */
    private int randomDelay = 1200; // 启动随机延时：多个元素随机启动时，随机延时的最大时间范围（比如：在0 ~ 1000ms内随机）

    /**
     * Animated progress per element, 0 to 1; both 0 and 1 mean the element is not drawn.
     */
    private float[] valueTs;

    /**
     * Counts ended animators in the current run; init resets it to 0.
     */
    private final AtomicInteger mAtomicInteger = new AtomicInteger();

    /**
     * True while a run is in progress, so overlapping startAnimation calls are ignored.
     */
    private boolean callFlag = false; // 回调通知标志

    /*---------------------------------------------------------
    构造函数区域
    ---------------------------------------------------------*/

    public ElementFloatTogetherAnimation(Context context) {
        super(context);
    }

    public ElementFloatTogetherAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElementFloatTogetherAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ElementFloatTogetherAnimation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /*---------------------------------------------------------
    方法区域
    ---------------------------------------------------------*/

    /**
     * 获取两点连线的垂线斜率
     */
    private double centerk(Point p0, Point p1) {
        // Returns the negative reciprocal of the segment's slope, e.g. p0 (0,0), p1 (100,50) gives
        // -2. A horizontal segment returns 0, which dx and dy read as a purely vertical offset; a
        // vertical segment returns Double.MAX_VALUE, which they read as purely horizontal.
        if (p1.y == p0.y) {
            return 0;
        }
        if (p1.x == p0.x) {
            return Double.MAX_VALUE;
        }
        return -((p1.x - p0.x) * 1.0f / (p1.y - p0.y));
    }

    /**
     * 根据斜率，生成由直线上生成新的点的偏移量
     */
    private double dx(double k, double offLen) {
        if (k == 0) {
            return 0;
        }
        if (k == Double.MAX_VALUE) {
            return offLen;
        }
        // x part of a displacement of length |offLen| along slope k, e.g. k -2 and offLen 10 gives
        // sqrt(100/5) ≈ 4.47.
        double dx = Math.sqrt((offLen * offLen) / (1 + (k * k)));
        if (offLen < 0) {
            dx = -dx;
        }
        return dx;
    }

    /**
     * 根据斜率，生成由直线上生成新的点的偏移量
     */
    private double dy(double k, double offLen) {
        if (k == 0) {
            return offLen;
        }
        if (k == Double.MAX_VALUE) {
            return 0;
        }
        // y part of the same displacement, e.g. k -2 and offLen 10 gives sqrt(400/5) ≈ 8.94; the
        // sign comes only from offLen, not from k.
        double dy = Math.sqrt((k * k * (offLen * offLen)) / (1 + (k * k)));
        if (offLen < 0) {
            dy = -dy;
        }
        return dy;
    }

    private int dp2Px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 120 dp at density 2.625
        // gives 315.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    public long getDuration() {
        return duration;
    }

    public Drawable getElementDrawable() {
        return elementDrawable;
    }

    public int getElementDrawableSize() {
        return elementDrawableSize;
    }

    public int getElementNum() {
        return elementNum;
    }

    public int getFuncType() {
        return funcType;
    }

    public int getMoveType() {
        return moveType;
    }

    public int getRandomDelay() {
        return randomDelay;
    }

    public void init() {
        this.mInitFlag = true;
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(Color.BLUE);
        mPaint.setStrokeWidth(3);
        this.mPaint.setStyle(Paint.Style.STROKE);

        // Reallocated on each run, so a changed elementNum is sized correctly.
        this.valueTs = new float[this.elementNum];

        mPcs.clear();
        if (!this.mValueAnimators.isEmpty()) {
            for (int i = 0; i < this.mValueAnimators.size(); i++) {
                // Cancelling running animators also triggers their onAnimationEnd callbacks, which
                // is why the counter is reset only after this loop.
                mValueAnimators.get(i).cancel();
            }
        }
        mValueAnimators.clear();

        mAtomicInteger.set(0);

        // 设置渲染动画
        final double k = this.centerk(this.mP0, this.mP1); // 垂线斜率
        double len = Math.sqrt(Math.pow(Math.abs(this.mP0.x - this.mP1.x), 2) + Math.pow(Math.abs(this.mP0.y - this.mP1.y), 2)); // 长度
        // Curve spread grows with distance, e.g. a 500 px segment at density 2 gives 0.4 × 500 +
        // 240 = 440.
        len = len * 0.4 + this.dp2Px(120);
        for (int i = 0; i < this.elementNum; i++) { // 初始化所有点的多阶贝塞尔曲线偏移（备用点）

            // 二阶贝塞尔曲线情况下
            if (this.funcType == 2) {
                // 1.确定起点终点的相对位置
                float lu_x = 0, lu_y = 0; // 相对起始点偏移
                // Dividing the coordinate sum by 2 + lu_x or 2 + lu_y instead of 2 shifts the
                // control point's base away from the midpoint, e.g. an x sum of 1000 gives 1000 /
                // 2.2 ≈ 454 rather than 500.
                if (this.mP0.x == this.mP1.x) { // 在垂直线上
                    if (this.mP0.y <= this.mP1.y) {// up
                        lu_y = 0.2f;
                    } else {// down
                        lu_y = -0.2f;
                    }
                } else if (this.mP0.y == this.mP1.y) { // 在水平线上
                    if (this.mP0.x > this.mP1.x) { // S1-----S0
                        lu_x = -0.2f;
                    } else {
                        lu_x = 0.2f;
                    }
                } else if (this.mP0.y > this.mP1.y && this.mP0.x < this.mP1.x) { // S0在S1的左下
                    lu_x = 0.2f;
                    lu_y = -0.2f;
                } else if (this.mP0.y < this.mP1.y && this.mP0.x < this.mP1.x) { // S0在S1的左上
                    lu_x = 0.2f;
                    lu_y = 0.2f;
                } else if (this.mP0.y < this.mP1.y && this.mP0.x > this.mP1.x) { // S0在S1的右上
                    lu_x = -0.2f;
                    lu_y = 0.2f;
                } else {
                    // S0在S1的右下
                    lu_x = -0.2f;
                    lu_y = -0.2f;
                }

                final Point p = new Point();
                // Uniform in [-1, 0.98) × 0.6 × len, so with len 440 the control point moves up to
                // about 264 px to either side.
                double offLen = (mRandom.nextInt(100) - 50) / 50f * 0.6 * len; // 随机左右偏移
                p.x = (int) ((this.mP1.x + this.mP0.x) / (2f + lu_x) + this.dx(k, offLen));
                // Because dx and dy take their sign only from offLen, flipping it gives opposite
                // signs for a negative perpendicular slope. The flip is skipped only when p0 is
                // lower-left or upper-right of p1, where k is positive and both offsets share a
                // sign.
                if (!(this.mP0.y > this.mP1.y && this.mP0.x < this.mP1.x) && !(this.mP0.y < this.mP1.y && this.mP0.x > this.mP1.x)) {
                    offLen = -offLen;
                }
                p.y = (int) ((this.mP1.y + this.mP0.y) / (2f + lu_y) + this.dy(k, offLen));
                mPcs.add(p);
            }

            if (this.moveType == 1) { // 所有飞向终点方式
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.addUpdateListener(new ValueUpdateListener(this.valueTs, i));
                // 由快到慢
                valueAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
                valueAnimator.setDuration(duration);
                valueAnimator.setRepeatCount(0);
                // Fixed stagger using long division, e.g. (1200 + 1500) / 20 = 135 ms per element,
                // so the last of 20 starts at 2565 ms.
                valueAnimator.setStartDelay((this.randomDelay + this.duration) / this.elementNum * i);
                valueAnimator.addListener(mAnimatorListener);
                this.mValueAnimators.add(valueAnimator);
            } else { // 随机方式
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.addUpdateListener(new ValueUpdateListener(this.valueTs, i));
                // 由快到慢
                valueAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
                // Adds up to randomDelay / 3 - 1 ms (0–399 with defaults); the guard is needed
                // because nextInt requires a positive bound.
                valueAnimator.setDuration(this.duration + (this.randomDelay / 3 > 0 ? this.mRandom.nextInt(this.randomDelay / 3) : 0));
                valueAnimator.setRepeatCount(0);
                // Random start delay below randomDelay; zero when randomDelay is 0, since
                // nextInt(0) would throw.
                valueAnimator.setStartDelay(this.randomDelay > 0 ? this.mRandom.nextInt(this.randomDelay) : 0);
                valueAnimator.addListener(mAnimatorListener);
                this.mValueAnimators.add(valueAnimator);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!this.mInitFlag) {
            return;
        }

        for (int i = 0; i < this.elementNum; i++) {
            // 获取中间点的值
            Point p = null;
            // Skips elements that have not started or have finished, so finished elements vanish
            // rather than piling up at the end point.
            if (this.valueTs[i] == 1 || this.valueTs[i] == 0) {
                continue;
            }
            if (this.funcType == 1) {
                p = onceBezierFunValue(this.valueTs[i], mP0, mP1);
            } else if (this.funcType == 2) {
                p = this.twiceBezierFunValue(this.valueTs[i], mP0, mPcs.get(i), mP1);
            }
            if (p == null) {
                // p is null only when funcType is neither 1 nor 2, and then nothing further is
                // drawn this frame.
                return;
            }
            // Half the element size in pixels, so the drawable's bounds are centered on p.
            final int px2 = this.dp2Px(this.elementDrawableSize) / 2;
            if (this.elementDrawable != null) {
                this.elementDrawable.setBounds(p.x - px2, p.y - px2, p.x + px2, p.y + px2);
                this.elementDrawable.draw(canvas);
            } else {
                canvas.drawPoint(p.x, p.y, this.mPaint); // 绘制点
            }
        }
    }

    public Point onceBezierFunValue(float t, Point s, Point e) {
        if (t > 0 && t < 1) {
            // After the flip, the result is (1 - t)·s + t·e, e.g. t 0.25 from x 0 to x 100 gives
            // 25. Any t outside (0, 1) other than 0 returns e.
            t = 1 - t;
            double dx = t * s.x + (1 - t) * e.x;
            double dy = t * s.y + (1 - t) * e.y;
            return new Point((int) dx, (int) dy);
        } else if (t == 0) {
            return s;
        } else {
            return e;
        }
    }

    public void setDuration(long duration) {
        if (duration < 0) {
            return;
        }
        // Negative values are ignored and the previous duration is kept.
        this.duration = duration;
    }

    public void setElementDrawable(Drawable elementDrawable) {
        this.elementDrawable = elementDrawable;
    }

    public void setElementDrawableSize(int elementDrawableSize) {
        if (elementDrawableSize < 1) {
            return;
        }
        this.elementDrawableSize = elementDrawableSize;

    }

    public void setElementNum(int elementNum) {
        this.elementNum = elementNum;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    public void setRandomDelay(int randomDelay) {
        if (randomDelay < 0) {
            return;
        }
        this.randomDelay = randomDelay;
    }

    /**
     * Throws if either point is null, and returns silently while callFlag shows a run already in
     * progress.
     */
    public synchronized void startAnimation(Point p0, Point p1, AnimationEndListener listener) {
        if (p0 == null || p1 == null) {
            throw new RuntimeException("起点/终点坐标点不允许为空!");
        }

        if (this.callFlag) {
            return;
        }

        this.callFlag = true;
        this.mAnimationEndListener = () -> {
            callFlag = false;
            if (listener != null) {
                listener.onAnimationEnd();
            }
        };

        this.mP0 = p0;
        this.mP1 = p1;

        // 初始化绘制信息
        this.init();

        // 开始绘制动画
        for (int i = 0; i < this.elementNum; i++) {
            // Each animator waits for its own start delay, so elements appear one after another or
            // at random times.
            this.mValueAnimators.get(i).start();
        }

    }

    public Point twiceBezierFunValue(float t, Point s, Point a, Point e) {
        if (t > 0 && t < 1) {
            final float w1 = (float) Math.pow(1 - t, 2);
            final float w2 = 2 * (1 - t) * t;
            final float w3 = (float) Math.pow(t, 2);
            // Quadratic Bezier weights (1-t)², 2(1-t)t and t², e.g. t 0.5 with x values 0, 100, 0
            // gives 0.25·0 + 0.5·100 + 0.25·0 = 50.
            double dx = w1 * s.x + w2 * a.x + w3 * e.x;
            double dy = w1 * s.y + w2 * a.y + w3 * e.y;
            return new Point((int) dx, (int) dy);
        } else if (t == 0) {
            return s;
        } else {
            return e;
        }
    }

    /*---------------------------------------------------------
    内置
    ---------------------------------------------------------*/

    public interface AnimationEndListener {
        /**
         * Called once the elementNum-th animator of a run has ended.
         */
        void onAnimationEnd();
    }

    // 更新监听对象
    public class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private float[] valueTs;
        private int index = 0;

        public ValueUpdateListener(float[] valueTs, int index) {
            this.valueTs = valueTs;
            this.index = index;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Writes into the array passed in at construction; the whole view is redrawn on every
            // frame of every animator.
            this.valueTs[index] = (float) animation.getAnimatedValue();
            invalidate();
        }

    }

    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // 当前动画全部结束后，调用
            if (mAtomicInteger.incrementAndGet() >= elementNum && mAnimationEndListener != null) {
                mAnimationEndListener.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

}
