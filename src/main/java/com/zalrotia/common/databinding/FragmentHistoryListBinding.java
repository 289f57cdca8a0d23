/*
 * Holds typed, final references to four views of the history list layout: a TextView, a
 * ConstraintLayout, a RecyclerView and a plain View. The constructor hands the root and local
 * field count to ViewDataBinding, then stores whichever views a subclass passes in.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryListBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnEmpty;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final View ve;

    public FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnEmpty, ConstraintLayout clEmpty, RecyclerView rcv, View ve) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmpty = btnEmpty;
        this.clEmpty = clEmpty;
        this.rcv = rcv;
        this.ve = ve;
    }

}
