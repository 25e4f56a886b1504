/*
 * Binds the zjhome_fragment_morning layout, a FrameLayout root holding a second FrameLayout, a
 * FloatingAudioView, a RecyclerView and a ZJSmartRefreshLayout. inflate builds the layout and
 * hands the root to bind, which finds the four children by id in a fixed order and stores them
 * with the root in final fields. The first child that is not found ends bind with a
 * NullPointerException naming its id. bind can also be applied to a root that was inflated
 * elsewhere.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.zhaojiao.common.widget.ZJSmartRefreshLayout;
import com.vallenix.android.zjhome.R;

public final class ZjhomeFragmentMorningBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout articleTimeLineContainer;

  @NonNull
  public final FloatingAudioView floatingAudioView;

  @NonNull
  public final RecyclerView viewMorningContent;

  @NonNull
  public final ZJSmartRefreshLayout zjMorningSmart;

  public ZjhomeFragmentMorningBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout articleTimeLineContainer, @NonNull FloatingAudioView floatingAudioView,
      @NonNull RecyclerView viewMorningContent, @NonNull ZJSmartRefreshLayout zjMorningSmart) {
    this.rootView = rootView;
    this.articleTimeLineContainer = articleTimeLineContainer;
    this.floatingAudioView = floatingAudioView;
    this.viewMorningContent = viewMorningContent;
    this.zjMorningSmart = zjMorningSmart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjhomeFragmentMorningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjhomeFragmentMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params that the inflater creates, and attaching is a
    // separate step. So attachToParent true with a null parent fails at addView, and a failing
    // bind leaves the root already added.
    View root = inflater.inflate(R.layout.zjhome_fragment_morning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjhomeFragmentMorningBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Order matters for the error message. With article_time_line_container and
    // floating_audio_view present but viewMorningContent absent, the block is left with id at
    // R.id.viewMorningContent, and zjMorningSmart is never searched.
    missingId: {
      id = R.id.article_time_line_container;
      FrameLayout articleTimeLineContainer = rootView.findViewById(id);
      if (articleTimeLineContainer == null) {
        break missingId;
      }

      id = R.id.floating_audio_view;
      FloatingAudioView floatingAudioView = rootView.findViewById(id);
      if (floatingAudioView == null) {
        break missingId;
      }

      id = R.id.viewMorningContent;
      RecyclerView viewMorningContent = rootView.findViewById(id);
      if (viewMorningContent == null) {
        break missingId;
      }

      id = R.id.zjMorningSmart;
      ZJSmartRefreshLayout zjMorningSmart = rootView.findViewById(id);
      if (zjMorningSmart == null) {
        break missingId;
      }

      // articleTimeLineContainer comes from its own id, so it is a separate view from the
      // FrameLayout root, which is cast only after every lookup succeeds.
      return new ZjhomeFragmentMorningBinding((FrameLayout) rootView, articleTimeLineContainer,
          floatingAudioView, viewMorningContent, zjMorningSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
