package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DevelopToolBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCopyDeviceId;

  @NonNull
  public final android.widget.TextView btnCopyUserId;

  @NonNull
  public final android.widget.TextView btnCopyUserToken;

  @NonNull
  public final android.widget.TextView btnOpenTest;

  @NonNull
  public final android.widget.TextView btnSureChannel;

  @NonNull
  public final android.widget.TextView btnSureDomain;

  @NonNull
  public final android.widget.TextView btnSureTrackChannel;

  @NonNull
  public final android.widget.TextView btnSyncDrama;

  @NonNull
  public final android.widget.TextView btnVip;

  @NonNull
  public final android.widget.EditText editChannel;

  @NonNull
  public final android.widget.EditText editDomain;

  @NonNull
  public final android.widget.EditText editTrackChannel;

  @NonNull
  public final android.widget.LinearLayout llEditChannel;

  @NonNull
  public final android.widget.LinearLayout llEditDomain;

  @NonNull
  public final android.widget.LinearLayout llEditTrackChannel;

  @NonNull
  public final android.widget.TextView releaseDomain;

  @NonNull
  public final android.widget.TextView testDomain;

  @NonNull
  public final android.widget.TextView tvDeviceId;

  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.TextView tvUserToken;

  @NonNull
  public final android.widget.TextView tvVersion;

  public DevelopToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCopyDeviceId,
      android.widget.TextView btnCopyUserId,
      android.widget.TextView btnCopyUserToken,
      android.widget.TextView btnOpenTest,
      android.widget.TextView btnSureChannel,
      android.widget.TextView btnSureDomain,
      android.widget.TextView btnSureTrackChannel,
      android.widget.TextView btnSyncDrama,
      android.widget.TextView btnVip,
      android.widget.EditText editChannel,
      android.widget.EditText editDomain,
      android.widget.EditText editTrackChannel,
      android.widget.LinearLayout llEditChannel,
      android.widget.LinearLayout llEditDomain,
      android.widget.LinearLayout llEditTrackChannel,
      android.widget.TextView releaseDomain,
      android.widget.TextView testDomain,
      android.widget.TextView tvDeviceId,
      android.widget.TextView tvUserId,
      android.widget.TextView tvUserToken,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyDeviceId = btnCopyDeviceId;
    this.btnCopyUserId = btnCopyUserId;
    this.btnCopyUserToken = btnCopyUserToken;
    this.btnOpenTest = btnOpenTest;
    this.btnSureChannel = btnSureChannel;
    this.btnSureDomain = btnSureDomain;
    this.btnSureTrackChannel = btnSureTrackChannel;
    this.btnSyncDrama = btnSyncDrama;
    this.btnVip = btnVip;
    this.editChannel = editChannel;
    this.editDomain = editDomain;
    this.editTrackChannel = editTrackChannel;
    this.llEditChannel = llEditChannel;
    this.llEditDomain = llEditDomain;
    this.llEditTrackChannel = llEditTrackChannel;
    this.releaseDomain = releaseDomain;
    this.testDomain = testDomain;
    this.tvDeviceId = tvDeviceId;
    this.tvUserId = tvUserId;
    this.tvUserToken = tvUserToken;
    this.tvVersion = tvVersion;
  }
}
