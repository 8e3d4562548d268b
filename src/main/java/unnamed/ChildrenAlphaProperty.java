/*
 * Keeps one alpha value in a tag on the group and copies it onto each current direct child, so an
 * animator can fade a group's children while the group's own alpha stays unchanged.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

/**
 * {@link Property} for setting the alpha on all child views.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  private ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup object) {
    // With no tag stored yet, the value reads as 1, fully opaque, so an animation starting from
    // get() begins visible.
    Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    return alpha != null ? alpha : 1f;
  }

  @Override
  public void set(ViewGroup object, Float alpha) {
    float value = alpha;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, value);

    int childCount = object.getChildCount();
    for (int i = 0; i < childCount; i++) {
      object.getChildAt(i).setAlpha(value);
    }
  }
}
