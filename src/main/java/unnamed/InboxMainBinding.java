/*
 * Holds typed references to the inbox_main layout's root LinearLayout and its five required
 * children: the search field, its wrapper, the search button, the swipe-refresh container and the
 * list. inflate builds the view tree unattached, adds it to the parent only when asked, then hands
 * the root to bind. bind looks up each child by id and fails as a whole if any one is absent, so a
 * binding that is returned never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.reverification.R;

/**
 * Binds the views of inbox_main.xml (the end-user KYC inbox).
 */
public final class InboxMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText etCafSearch;

  @NonNull
  public final Button searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private InboxMainBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout,
      @NonNull EditText etCafSearch, @NonNull Button searchView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.etCafSearch = etCafSearch;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes the returned root
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.inbox_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxMainBinding bind(@NonNull View rootView) {
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.inputLayout);
    EditText etCafSearch = ViewBindings.findChildViewById(rootView, R.id.etCafSearch);
    Button searchView = ViewBindings.findChildViewById(rootView, R.id.searchView);
    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    // A single check covers all five lookups, so the exception message does not say which id was
    // missing.
    if (inputLayout == null || etCafSearch == null || searchView == null || swipeRefresh == null
        || recyclerView == null) {
      throw new NullPointerException("Missing required view in inbox_main");
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new InboxMainBinding((LinearLayout) rootView, inputLayout, etCafSearch, searchView,
        swipeRefresh, recyclerView);
  }
}
