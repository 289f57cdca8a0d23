/*
 * Holds final, non-null references to the views a subclass pulls out of the inflated layout, so
 * screen code reaches them as fields instead of looking them up. The only logic is the
 * constructor: it hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view argument in the field of the same name. Many names repeat in three groups: an
 * unsuffixed form, a form ending in Bfp and a form ending in Whr, as with txCompute, txComputeBfp
 * and txComputeWhr.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestActivityToolboxDetailBinding extends ViewDataBinding {
  /**
   * VestActivityToolboxDetailBindingImpl fills this from the view with id clBFP, in slot 20.
   */
  @NonNull
  public final ConstraintLayout layoutBfp;

  /**
   * Filled from the view with id clBMI, in slot 4.
   */
  @NonNull
  public final ConstraintLayout layoutBmi;

  /**
   * Filled from slot 1, which is found by binding tag rather than by id. This is why the subclass
   * clears its tag and passes it to setStatueBarMarginTop.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The root view, slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Filled from the view with id clWHR, in slot 38.
   */
  @NonNull
  public final ConstraintLayout layoutWhr;

  @NonNull
  public final EditText etAge;

  /**
   * Filled from the view with id etBMI, in slot 30.
   */
  @NonNull
  public final EditText etBmi;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etTw;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etYw;

  /**
   * Filled from the view with id imgTxBack, in slot 2.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MediumBoldTextView txAge;

  /**
   * Filled from the view with id txBMIf, in slot 29.
   */
  @NonNull
  public final MediumBoldTextView txBmiLabel;

  @NonNull
  public final MediumBoldTextView txBfp;

  @NonNull
  public final MediumBoldTextView txBoxTitle;

  @NonNull
  public final MediumBoldTextView txClear;

  @NonNull
  public final MediumBoldTextView txClearBfp;

  @NonNull
  public final MediumBoldTextView txClearWhr;

  @NonNull
  public final MediumBoldTextView txCompute;

  @NonNull
  public final MediumBoldTextView txComputeBfp;

  @NonNull
  public final MediumBoldTextView txComputeWhr;

  @NonNull
  public final MediumBoldTextView txFp;

  @NonNull
  public final MediumBoldTextView txFpBfp;

  @NonNull
  public final MediumBoldTextView txFpWhr;

  @NonNull
  public final MediumBoldTextView txHeight;

  @NonNull
  public final MediumBoldTextView txMbi;

  @NonNull
  public final MediumBoldTextView txPs;

  @NonNull
  public final MediumBoldTextView txPsBfp;

  @NonNull
  public final MediumBoldTextView txPsWhr;

  @NonNull
  public final MediumBoldTextView txSex;

  @NonNull
  public final MediumBoldTextView txSexBoy;

  @NonNull
  public final MediumBoldTextView txSexBoyWhr;

  @NonNull
  public final MediumBoldTextView txSexGirl;

  @NonNull
  public final MediumBoldTextView txSexGirlWhr;

  @NonNull
  public final MediumBoldTextView txSexWhr;

  @NonNull
  public final MediumBoldTextView txTw;

  @NonNull
  public final MediumBoldTextView txWeight;

  @NonNull
  public final MediumBoldTextView txWhr;

  @NonNull
  public final MediumBoldTextView txYw;

  @NonNull
  public final View viewBlue;

  @NonNull
  public final View viewBlueBfp;

  @NonNull
  public final View viewBlueWhr;

  /**
   * Filled from id viewCenter (slot 6). Its siblings viewCenterBfp and viewCenterWhr come from ids
   * viewCenter1 (slot 22) and viewCenter2 (slot 40), so the id suffixes do not follow the field
   * suffixes.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterBfp;

  @NonNull
  public final View viewCenterWhr;

  @NonNull
  public final View viewGreen;

  @NonNull
  public final View viewGreenBfp;

  @NonNull
  public final View viewGrey;

  @NonNull
  public final View viewGreyBfp;

  @NonNull
  public final View viewGreyWhr;

  @NonNull
  public final View viewPink;

  @NonNull
  public final View viewPinkBfp;

  @NonNull
  public final View viewPinkWhr;

  /**
   * Filled from slot 11. Unlike viewPink or viewGrey, it has no Bfp or Whr counterpart among these
   * fields.
   */
  @NonNull
  public final View viewYellow;

  /**
   * Arguments are positional: a subclass must pass views in exactly this order. Two views of the
   * same type swapped in the call still compile, but they land in each other's fields.
   */
  public VestActivityToolboxDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutBfp, ConstraintLayout layoutBmi,
      ConstraintLayout layoutTop, ConstraintLayout layoutRoot, ConstraintLayout layoutWhr,
      EditText etAge, EditText etBmi, EditText etHeight, EditText etTw, EditText etWeight,
      EditText etYw, ImageView imgBack, MediumBoldTextView txAge, MediumBoldTextView txBmiLabel,
      MediumBoldTextView txBfp, MediumBoldTextView txBoxTitle, MediumBoldTextView txClear,
      MediumBoldTextView txClearBfp, MediumBoldTextView txClearWhr, MediumBoldTextView txCompute,
      MediumBoldTextView txComputeBfp, MediumBoldTextView txComputeWhr, MediumBoldTextView txFp,
      MediumBoldTextView txFpBfp, MediumBoldTextView txFpWhr, MediumBoldTextView txHeight,
      MediumBoldTextView txMbi, MediumBoldTextView txPs, MediumBoldTextView txPsBfp,
      MediumBoldTextView txPsWhr, MediumBoldTextView txSex, MediumBoldTextView txSexBoy,
      MediumBoldTextView txSexBoyWhr, MediumBoldTextView txSexGirl, MediumBoldTextView txSexGirlWhr,
      MediumBoldTextView txSexWhr, MediumBoldTextView txTw, MediumBoldTextView txWeight,
      MediumBoldTextView txWhr, MediumBoldTextView txYw, View viewBlue, View viewBlueBfp,
      View viewBlueWhr, View viewCenter, View viewCenterBfp, View viewCenterWhr, View viewGreen,
      View viewGreenBfp, View viewGrey, View viewGreyBfp, View viewGreyWhr, View viewPink,
      View viewPinkBfp, View viewPinkWhr, View viewYellow) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    // VestActivityToolboxDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBfp = layoutBfp;
    this.layoutBmi = layoutBmi;
    this.layoutTop = layoutTop;
    this.layoutRoot = layoutRoot;
    this.layoutWhr = layoutWhr;
    this.etAge = etAge;
    this.etBmi = etBmi;
    this.etHeight = etHeight;
    this.etTw = etTw;
    this.etWeight = etWeight;
    this.etYw = etYw;
    this.imgBack = imgBack;
    this.txAge = txAge;
    this.txBmiLabel = txBmiLabel;
    this.txBfp = txBfp;
    this.txBoxTitle = txBoxTitle;
    this.txClear = txClear;
    this.txClearBfp = txClearBfp;
    this.txClearWhr = txClearWhr;
    this.txCompute = txCompute;
    this.txComputeBfp = txComputeBfp;
    this.txComputeWhr = txComputeWhr;
    this.txFp = txFp;
    this.txFpBfp = txFpBfp;
    this.txFpWhr = txFpWhr;
    this.txHeight = txHeight;
    this.txMbi = txMbi;
    this.txPs = txPs;
    this.txPsBfp = txPsBfp;
    this.txPsWhr = txPsWhr;
    this.txSex = txSex;
    this.txSexBoy = txSexBoy;
    this.txSexBoyWhr = txSexBoyWhr;
    this.txSexGirl = txSexGirl;
    this.txSexGirlWhr = txSexGirlWhr;
    this.txSexWhr = txSexWhr;
    this.txTw = txTw;
    this.txWeight = txWeight;
    this.txWhr = txWhr;
    this.txYw = txYw;
    this.viewBlue = viewBlue;
    this.viewBlueBfp = viewBlueBfp;
    this.viewBlueWhr = viewBlueWhr;
    this.viewCenter = viewCenter;
    this.viewCenterBfp = viewCenterBfp;
    this.viewCenterWhr = viewCenterWhr;
    this.viewGreen = viewGreen;
    this.viewGreenBfp = viewGreenBfp;
    this.viewGrey = viewGrey;
    this.viewGreyBfp = viewGreyBfp;
    this.viewGreyWhr = viewGreyWhr;
    this.viewPink = viewPink;
    this.viewPinkBfp = viewPinkBfp;
    this.viewPinkWhr = viewPinkWhr;
    this.viewYellow = viewYellow;
  }
}
