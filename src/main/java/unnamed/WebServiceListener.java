/*
 * Result callbacks for a web request: success receives ResponseData, and failure receives the
 * request id, a message and request data.
 */
package unnamed;

import com.library.applicationcontroller.network.bean.ResponseData;

public interface WebServiceListener 
{

	public void onWebserviceSucess(ResponseData responseData);
	public void onWebserviceFailed(int requestId,String message,Object apiData);
}
