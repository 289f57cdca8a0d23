/*
 * Declares typed, final references to the id'd views of the haolu_activity_drama_detail layout,
 * plus the static entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. They differ in the parent view, the attach
 * flag and whether the DataBindingComponent is the default or one the caller supplies. bind wraps
 * a view that has already been inflated. The constructor only stores the views it is handed, so a
 * concrete subclass decides which view fills which field.
 */
package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.hlvideo.ui.view.CircleProgressView;
import com.cyvozo.component.view.MediumBoldTextView;
import com.zalrotia.freehappy.R;

import org.libpag.PAGView;

public abstract class HaoluActivityDramaDetailBinding extends ViewDataBinding {

    /**
     * Each field below is final and marked as never null. It is assigned once in the constructor,
     * so the subclass must supply a view for every one.
     */
    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clCover;

    @NonNull
    public final ConstraintLayout clActions;

    /**
     * CircleProgressView comes from the hlvideo package, so this binding depends on that class
     * being available.
     */
    @NonNull
    public final CircleProgressView cpv;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final PAGView pagCover;

    @NonNull
    public final ConstraintLayout clTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final PAGView pagLike;

    @NonNull
    public final PAGView pagComment;

    @NonNull
    public final PAGView pagShare;

    @NonNull
    public final PAGView pagFollow;

    @NonNull
    public final PAGView pagGift;

    /**
     * btnPlay, btnBuy, btnUnlock and btnSubscribe use MediumBoldTextView rather than a plain
     * TextView, and a subclass must cast each slot to that type.
     */
    @NonNull
    public final MediumBoldTextView btnPlay;

    @NonNull
    public final MediumBoldTextView btnBuy;

    @NonNull
    public final MediumBoldTextView btnUnlock;

    @NonNull
    public final View vDivider;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final MediumBoldTextView btnSubscribe;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final View vTopLine;

    @NonNull
    public final View vBottomLine;

    @NonNull
    public final View vMaskTop;

    @NonNull
    public final View vMaskBottom;

    @NonNull
    public final View vShadow;

    @NonNull
    public final View vHighlight;

    @NonNull
    public final ConstraintLayout clFooter;

    @NonNull
    public final View vFooterLine;

    @NonNull
    public final ImageView ivFooterIcon;

    @NonNull
    public final LinearLayoutCompat llActions;

    @NonNull
    public final ConstraintLayout clBuyUnlock;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvRmb;

    @NonNull
    public final View vCoinIcon;

    @NonNull
    public final View vRmbIcon;

    /**
     * These four PAGView fields are separate from the other PAGView fields, and each needs its own
     * view instance.
     */
    @NonNull
    public final PAGView pagFinger1;

    @NonNull
    public final PAGView pagFinger2;

    @NonNull
    public final PAGView pagLight1;

    @NonNull
    public final PAGView pagLight2;

    /**
     * There are 48 view parameters, many sharing a type: 11 ConstraintLayouts, 10 TextViews, 10
     * plain Views and 9 PAGViews. Swapping two arguments of the same type still compiles but binds
     * the wrong views, so callers must keep this exact order.
     */
    public HaoluActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTop, ConstraintLayout clTopBar, ConstraintLayout clBody
        , ConstraintLayout clBottom, ConstraintLayout clCover, ConstraintLayout clActions
        , CircleProgressView cpv, FrameLayout flProgress, PAGView pagCover
        , ConstraintLayout clTips, TextView tvTitle, ImageView ivBack, ImageView ivShare
        , ImageView ivCollect, PAGView pagLike, PAGView pagComment, PAGView pagShare
        , PAGView pagFollow, PAGView pagGift, MediumBoldTextView btnPlay
        , MediumBoldTextView btnBuy, MediumBoldTextView btnUnlock, View vDivider, TextView tvEpisode
        , TextView tvDesc, TextView tvTag, TextView tvPrice, TextView tvCount, TextView tvTime
        , MediumBoldTextView btnSubscribe, TextView tvRank, View vTopLine, View vBottomLine
        , View vMaskTop, View vMaskBottom, View vShadow, View vHighlight, ConstraintLayout clFooter
        , View vFooterLine, ImageView ivFooterIcon, LinearLayoutCompat llActions
        , ConstraintLayout clBuyUnlock, TextView tvCoin, TextView tvRmb, View vCoinIcon, View vRmbIcon
        , PAGView pagFinger1, PAGView pagFinger2, PAGView pagLight1, PAGView pagLight2) {
        // Java requires the base constructor first. _localFieldCount tells ViewDataBinding how
        // many observable fields to track before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTop = flTop;
        this.clTopBar = clTopBar;
        this.clBody = clBody;
        this.clBottom = clBottom;
        this.clCover = clCover;
        this.clActions = clActions;
        this.cpv = cpv;
        this.flProgress = flProgress;
        this.pagCover = pagCover;
        this.clTips = clTips;
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivCollect = ivCollect;
        this.pagLike = pagLike;
        this.pagComment = pagComment;
        this.pagShare = pagShare;
        this.pagFollow = pagFollow;
        this.pagGift = pagGift;
        this.btnPlay = btnPlay;
        this.btnBuy = btnBuy;
        this.btnUnlock = btnUnlock;
        this.vDivider = vDivider;
        this.tvEpisode = tvEpisode;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.btnSubscribe = btnSubscribe;
        this.tvRank = tvRank;
        this.vTopLine = vTopLine;
        this.vBottomLine = vBottomLine;
        this.vMaskTop = vMaskTop;
        this.vMaskBottom = vMaskBottom;
        this.vShadow = vShadow;
        this.vHighlight = vHighlight;
        this.clFooter = clFooter;
        this.vFooterLine = vFooterLine;
        this.ivFooterIcon = ivFooterIcon;
        this.llActions = llActions;
        this.clBuyUnlock = clBuyUnlock;
        this.tvCoin = tvCoin;
        this.tvRmb = tvRmb;
        this.vCoinIcon = vCoinIcon;
        this.vRmbIcon = vRmbIcon;
        this.pagFinger1 = pagFinger1;
        this.pagFinger2 = pagFinger2;
        this.pagLight1 = pagLight1;
        this.pagLight2 = pagLight2;
    }

    @NonNull
    public static HaoluActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // For example, inflate(inflater, parent, false) picks DataBindingUtil's default component
        // and inflates without attaching to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HaoluActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the
        // new view is added to root, which must then be non-null for that to happen.
        return ViewDataBinding.<HaoluActivityDramaDetailBinding>inflateInternal(inflater, R.layout.haolu_activity_drama_detail, root, attachToRoot, component);
    }

    @NonNull
    public static HaoluActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the layout is inflated detached and its root's layout
        // parameters are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HaoluActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false for attach, matching the single-argument inflate above.
        return ViewDataBinding.<HaoluActivityDramaDetailBinding>inflateInternal(inflater, R.layout.haolu_activity_drama_detail, null, false, component);
    }

    public static HaoluActivityDramaDetailBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HaoluActivityDramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from haolu_activity_drama_detail; a view from
        // another layout will not give this binding type.
        return (HaoluActivityDramaDetailBinding)bind(component, view, R.layout.haolu_activity_drama_detail);
    }
}
