/*
 * Holds typed references to the 21 views of the coin and cash reward result dialog: two
 * CoinsFlyAnimationView instances, layout containers, a PAGView, value and unit texts, and plain
 * View fields. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and then stores each argument in the field of the same name. The fields are
 * final, so every reference is fixed when the Impl constructor finishes. Styling of these views
 * happens in DialogRedCoinsBtnRewardResultBindingImpl.executeBindings, not here.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.CoinsFlyAnimationView;
import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

public abstract class DialogRedCoinsBtnRewardResultBinding extends ViewDataBinding {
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
    @NonNull
    public final ConstraintLayout dialogMain;
    /**
     * The layout root is held in this class, and the Impl receives it through mapBindings slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat lyTitle;
    /**
     * PAGView from org.libpag. The Impl loads an asset into it on each full bind.
     */
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final MediumBoldTextView tvBtn;
    @NonNull
    public final LinearLayout tvBtn2;
    /**
     * The Impl styles this text together with tvRmbValue, tvCoinValue and tvCoinAmount.
     */
    @NonNull
    public final TextView tvRewardRmb;
    @NonNull
    public final MediumBoldTextView tvCoinUnit;
    @NonNull
    public final TextView tvRmbValue;
    @NonNull
    public final MediumBoldTextView tvRmbUnit;
    @NonNull
    public final TextView tvCoinValue;
    @NonNull
    public final TextView tvCoinAmount;
    /**
     * The view fields named vClose, vCoin, vRmb and vTxjl are typed only as View, so callers get
     * no widget-specific methods from them.
     */
    @NonNull
    public final View vClose;
    @NonNull
    public final View vCoin;
    @NonNull
    public final View vRmb;
    @NonNull
    public final View vTxjl;
    /**
     * The 21 view arguments follow this exact order. The Impl passes them from slots such as 23
     * for cfaCoins and 0 for rootLayout, so reordering them here would hand views to the wrong
     * fields.
     */
    public DialogRedCoinsBtnRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoinsFlyAnimationView cfaCoins, CoinsFlyAnimationView cfaRmb, ConstraintLayout clBottom
        , ConstraintLayout clCoin, LinearLayoutCompat clMianRedPack, ConstraintLayout dialogMain
        , ConstraintLayout rootLayout, LinearLayoutCompat lyTitle, PAGView pagView
        , MediumBoldTextView tvBtn, LinearLayout tvBtn2, TextView tvRewardRmb
        , MediumBoldTextView tvCoinUnit, TextView tvRmbValue, MediumBoldTextView tvRmbUnit
        , TextView tvCoinValue, TextView tvCoinAmount, View vClose
        , View vCoin, View vRmb, View vTxjl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cfaCoins = cfaCoins;
        this.cfaRmb = cfaRmb;
        this.clBottom = clBottom;
        this.clCoin = clCoin;
        this.clMianRedPack = clMianRedPack;
        this.dialogMain = dialogMain;
        this.rootLayout = rootLayout;
        this.lyTitle = lyTitle;
        this.pagView = pagView;
        this.tvBtn = tvBtn;
        this.tvBtn2 = tvBtn2;
        this.tvRewardRmb = tvRewardRmb;
        this.tvCoinUnit = tvCoinUnit;
        this.tvRmbValue = tvRmbValue;
        this.tvRmbUnit = tvRmbUnit;
        this.tvCoinValue = tvCoinValue;
        this.tvCoinAmount = tvCoinAmount;
        this.vClose = vClose;
        this.vCoin = vCoin;
        this.vRmb = vRmb;
        this.vTxjl = vTxjl;
    }
}
