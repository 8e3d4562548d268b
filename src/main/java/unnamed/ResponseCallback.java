/*
 * Callback that takes a result object together with its ServiceResult.
 */
package unnamed;

import com.library.applicationcontroller.network.ServiceResult;

public interface ResponseCallback {
    void processResponse(Object result, ServiceResult serviceResult);
}
