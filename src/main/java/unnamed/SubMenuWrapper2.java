/*
 * Adapts a SubMenuWrapper to the platform SubMenu interface. Each header and icon call is
 * forwarded to the wrapped core. The same core is also handed to MenuWrapperBase for the general
 * menu operations.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

class SubMenuWrapper2 extends MenuWrapperBase implements SubMenu {
   private final SubMenuWrapper core;

   SubMenuWrapper2(Context context, SubMenuWrapper core) {
      super(context, core);
      this.core = core;
   }

   @Override
   public void clearHeader() {
      this.core.clearHeader();
   }

   @Override
   public MenuItem getItem() {
      // The core's item goes through wrapMenuItem, so callers get a platform MenuItem.
      return this.wrapMenuItem(this.core.getItem());
   }

   @Override
   public SubMenu setHeaderIcon(int iconRes) {
      this.core.setHeaderIcon(iconRes);
      // Each setter returns this wrapper rather than the core's result, so chained calls stay on
      // the SubMenu view.
      return this;
   }

   @Override
   public SubMenu setHeaderTitle(int titleRes) {
      this.core.setHeaderTitle(titleRes);
      return this;
   }

   @Override
   public SubMenu setHeaderView(View view) {
      this.core.setHeaderView(view);
      return this;
   }

   @Override
   public SubMenu setIcon(int iconRes) {
      this.core.setIcon(iconRes);
      return this;
   }

   @Override
   public SubMenu setHeaderIcon(Drawable icon) {
      this.core.setHeaderIcon(icon);
      return this;
   }

   @Override
   public SubMenu setHeaderTitle(CharSequence title) {
      this.core.setHeaderTitle(title);
      return this;
   }

   @Override
   public SubMenu setIcon(Drawable icon) {
      this.core.setIcon(icon);
      return this;
   }
}
