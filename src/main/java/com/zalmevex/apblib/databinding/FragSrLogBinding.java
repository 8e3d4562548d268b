/*
 * Binds the frag_sr_log layout, whose RelativeLayout root holds a FrameLayout, a ListView and a
 * title TextView, to typed final fields. Both inflate methods pass the built tree to bind. bind
 * looks up the three views by id and throws an exception naming the first id it can't find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragSrLogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragContainerPast;

  public final ListView lvMerSrlog;

  public final TextView tvFragSrLogTitle;

  private FragSrLogBinding(RelativeLayout rootView,
      FrameLayout fragContainerPast, ListView lvMerSrlog,
      TextView tvFragSrLogTitle) {
    this.rootView = rootView;
    this.fragContainerPast = fragContainerPast;
    this.lvMerSrlog = lvMerSrlog;
    this.tvFragSrLogTitle = tvFragSrLogTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragSrLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSrLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own view, while parent still shapes its
    // layout parameters. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.frag_sr_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragSrLogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Code after the block runs only after a break, with id naming the missing view. Example: if
    // lv_mer_srlog is absent, frag_container_past is found, then the break carries lv_mer_srlog's
    // id to the message.
    missingId: {
      id = R.id.frag_container_past;
      FrameLayout fragContainerPast = (FrameLayout) rootView.findViewById(id);
      if (fragContainerPast == null) {
        break missingId;
      }

      id = R.id.lv_mer_srlog;
      ListView lvMerSrlog = (ListView) rootView.findViewById(id);
      if (lvMerSrlog == null) {
        break missingId;
      }

      id = R.id.tv_frag_sr_log_title;
      TextView tvFragSrLogTitle = (TextView) rootView.findViewById(id);
      if (tvFragSrLogTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws if the root is not a
      // RelativeLayout.
      return new FragSrLogBinding((RelativeLayout) rootView, fragContainerPast, lvMerSrlog,
          tvFragSrLogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
