package unnamed;

import android.app.Application;
import android.content.Context;

import com.cyvobex.tasklist.presentation.view.CrossellActivity;
import com.cyvobex.tasklist.presentation.view.EmailActivity;
import com.cyvobex.tasklist.presentation.view.KycGroupActivity;
import com.cyvobex.tasklist.presentation.view.SoftBundleConsentActivity;
import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;

/**
 * The task-list object graph (the Dagger component): it injects the task-list screens and hands
 * back the base URL (the cart id) it was built with. TaskListComponent builds it.
 */
public interface TaskListComponent2 {
    String getBaseUrl();

    void injectCrossell(CrossellActivity crossellActivity);

    void injectTasks(TasksActivity tasksActivity);

    void injectSoftBundleConsent(SoftBundleConsentActivity softBundleConsentActivity);

    void injectEmail(EmailActivity emailActivity);

    void injectKycGroup(KycGroupActivity kycGroupActivity);

    interface Builder {
        Builder setContext(Context context);

        Builder setBaseUrl(String baseUrl);

        Builder setApplication(Application application);

        TaskListComponent2 build();
    }
}
