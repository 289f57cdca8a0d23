/*
 * Holds typed references to the 20 views of the reward result dialog with a progress section.
 * These include two CoinsFlyAnimationView instances, a CusProgressBar with its two label texts, a
 * PAGView, and value, unit and target texts. The constructor forwards the binding component, root
 * and observed-field count to ViewDataBinding and stores each argument in the field of the same
 * name. DialogRedCoinsRewardResultBindingImpl fills these fields from mapBindings slots and styles
 * some of them in executeBindings.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.CoinsFlyAnimationView;
import com.zalrotia.common.view.CusProgressBar;
import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

public abstract class DialogRedCoinsRewardResultBinding extends ViewDataBinding {
    @NonNull
    public final CoinsFlyAnimationView cfaCoins;
    @NonNull
    public final CoinsFlyAnimationView cfaRmb;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clCoin;
    @NonNull
    public final LinearLayoutCompat clMianRedPack;
    /**
     * Custom progress bar from com.zalrotia.common.view. tvProBar and tvProBar1 are separate
     * MediumBoldTextView fields.
     */
    @NonNull
    public final CusProgressBar cusProbar;
    @NonNull
    public final ConstraintLayout dialogMain;
    /**
     * Root of the layout, taken from mapBindings slot 0 by the Impl.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The Impl loads pag/single_flower.pag into this view on each full bind.
     */
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final TextView tvRewardValue;
    @NonNull
    public final MediumBoldTextView tvCoinUnit;
    @NonNull
    public final MediumBoldTextView tvProBar;
    @NonNull
    public final MediumBoldTextView tvProBar1;
    @NonNull
    public final TextView tvRmbValue;
    @NonNull
    public final MediumBoldTextView tvRmbUnit;
    /**
     * Styled together with tvRewardValue and tvRmbValue. Its unit text, tvTxTargetUnit, gets no
     * styling.
     */
    @NonNull
    public final TextView tvTxTarget;
    @NonNull
    public final TextView tvTxTargetUnit;
    @NonNull
    public final View vCoin;
    @NonNull
    public final View vRmb;
    /**
     * The view fields named vCoin, vRmb and vTitle are typed only as View.
     */
    @NonNull
    public final View vTitle;
    /**
     * The parameter order must match the Impl's cast list. For example, cfaCoins is read from slot
     * 19 and rootLayout from slot 0.
     */
    public DialogRedCoinsRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoinsFlyAnimationView cfaCoins, CoinsFlyAnimationView cfaRmb, ConstraintLayout clBottom
        , ConstraintLayout clCoin, LinearLayoutCompat clMianRedPack, CusProgressBar cusProbar
        , ConstraintLayout dialogMain, ConstraintLayout rootLayout, PAGView pagView
        , TextView tvRewardValue, MediumBoldTextView tvCoinUnit, MediumBoldTextView tvProBar
        , MediumBoldTextView tvProBar1, TextView tvRmbValue, MediumBoldTextView tvRmbUnit
        , TextView tvTxTarget, TextView tvTxTargetUnit, View vCoin, View vRmb
        , View vTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cfaCoins = cfaCoins;
        this.cfaRmb = cfaRmb;
        this.clBottom = clBottom;
        this.clCoin = clCoin;
        this.clMianRedPack = clMianRedPack;
        this.cusProbar = cusProbar;
        this.dialogMain = dialogMain;
        this.rootLayout = rootLayout;
        this.pagView = pagView;
        this.tvRewardValue = tvRewardValue;
        this.tvCoinUnit = tvCoinUnit;
        this.tvProBar = tvProBar;
        this.tvProBar1 = tvProBar1;
        this.tvRmbValue = tvRmbValue;
        this.tvRmbUnit = tvRmbUnit;
        this.tvTxTarget = tvTxTarget;
        this.tvTxTargetUnit = tvTxTargetUnit;
        this.vCoin = vCoin;
        this.vRmb = vRmb;
        this.vTitle = vTitle;
    }
}
