/*
 * Breadcrumb handler that ignores each breadcrumb's content and writes one fixed message to the
 * log.
 */
package unnamed;

public class BreadcrumbEventHandler implements BreadcrumbHandler {
    @Override
    public void onBreadcrumbReceived(Breadcrumb breadcrumb) {
        Logger3.getLogger().log("Could not register handler for breadcrumbs events.");
    }
}
