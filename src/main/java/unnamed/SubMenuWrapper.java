/*
 * Combines the AppMenu contract with the platform SubMenu interface.
 */
package unnamed;

import android.view.SubMenu;

public interface SubMenuWrapper extends AppMenu, SubMenu {
}
