/*
 * Declares final, non-null references to the views a subclass maps from the inflated layout. These
 * are a title input, nine numbered value inputs each paired by number with a delete view, a panel,
 * a title text, a right-hand title text and a back view. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in its same-named
 * field.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestActivityTurnTableAddBinding extends ViewDataBinding {
  /**
   * etValue1 to etValue9 pair by number with iconDelete1 to iconDelete9. The subclass maps each
   * pair to adjacent slots, such as ed1 in slot 15 and vdel1 in slot 16.
   */
  @NonNull
  public final EditText etValue1;

  @NonNull
  public final EditText etValue2;

  @NonNull
  public final EditText etValue3;

  @NonNull
  public final EditText etValue4;

  @NonNull
  public final EditText etValue5;

  @NonNull
  public final EditText etValue6;

  @NonNull
  public final EditText etValue7;

  @NonNull
  public final EditText etValue8;

  @NonNull
  public final EditText etValue9;

  /**
   * Filled from the view with id edTitle, in slot 14.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleRight;

  /**
   * Filled from id vBack (slot 12). It is typed as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View iconBack;

  @NonNull
  public final View iconDelete1;

  @NonNull
  public final View iconDelete2;

  @NonNull
  public final View iconDelete3;

  @NonNull
  public final View iconDelete4;

  @NonNull
  public final View iconDelete5;

  @NonNull
  public final View iconDelete6;

  @NonNull
  public final View iconDelete7;

  @NonNull
  public final View iconDelete8;

  @NonNull
  public final View iconDelete9;

  /**
   * Parameters are positional, and a subclass must pass views in this exact order. Swapping two
   * EditText arguments still compiles but binds inputs to the wrong fields.
   */
  public VestActivityTurnTableAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etValue1, EditText etValue2, EditText etValue3,
      EditText etValue4, EditText etValue5, EditText etValue6, EditText etValue7, EditText etValue8,
      EditText etValue9, EditText etTitle, ConstraintLayout layoutPanel, TextView tvTitle,
      MediumBoldTextView tvTitleRight, View iconBack, View iconDelete1, View iconDelete2,
      View iconDelete3, View iconDelete4, View iconDelete5, View iconDelete6, View iconDelete7,
      View iconDelete8, View iconDelete9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue1 = etValue1;
    this.etValue2 = etValue2;
    this.etValue3 = etValue3;
    this.etValue4 = etValue4;
    this.etValue5 = etValue5;
    this.etValue6 = etValue6;
    this.etValue7 = etValue7;
    this.etValue8 = etValue8;
    this.etValue9 = etValue9;
    this.etTitle = etTitle;
    this.layoutPanel = layoutPanel;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
    this.iconBack = iconBack;
    this.iconDelete1 = iconDelete1;
    this.iconDelete2 = iconDelete2;
    this.iconDelete3 = iconDelete3;
    this.iconDelete4 = iconDelete4;
    this.iconDelete5 = iconDelete5;
    this.iconDelete6 = iconDelete6;
    this.iconDelete7 = iconDelete7;
    this.iconDelete8 = iconDelete8;
    this.iconDelete9 = iconDelete9;
  }
}
