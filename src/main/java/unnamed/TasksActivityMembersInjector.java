/*
 * Static setters that assign the router and the view-model factory straight into a TasksActivity's
 * fields; those fields stay unset until these run.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.cyvobex.utility.AppRouter;

public final class TasksActivityMembersInjector implements GenericMarker<TasksActivity> {
  public static void injectRouter(TasksActivity instance, AppRouter router) {
    instance.appRouter = router;
  }

  public static void injectViewModelFactory(TasksActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
