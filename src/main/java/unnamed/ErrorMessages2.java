/*
 * Maps numeric error codes to user-facing text drawn from app string resources.
 * getPlansErrorMessage covers a smaller set of codes than getErrorMessage.
 */
package unnamed;

import com.zalmevex.agilelab.eactivation.R;

import android.content.Context;

public class ErrorMessages2 {
	public static String getErrorMessage(Context context, int code, String message) {
		String code_msg;
		// 1202, 1203 and 1208 format the server-connection text with the code. 1205 returns the
		// caller's message as is, even if it is null. 406 and 50001 use fixed texts. Any other
		// code, for example 500, formats the generic text with "500".
		switch (code) {
		case 1202:
		case 1203:
			code_msg = String.format(context.getResources().getString(R.string.server_connection_err_msg), String.valueOf(code));
			break;
		case 1205:
			code_msg = message;
			break;
		case 1208:
			code_msg = String.format(context.getResources().getString(R.string.server_connection_err_msg), String.valueOf(code));
			break;
		case 406:
			code_msg = context.getResources().getString(R.string.request_breached_msg);
			break;
		case 50001:
			code_msg = context.getResources().getString(R.string.response_breached_msg);
			break;
		default:
			code_msg = String.format(context.getResources().getString(R.string.generic_err_msg), String.valueOf(code));
			break;
		}

		return code_msg;
	}


	public static String getPlansErrorMessage(Context context,int code, String message){
		String code_msg;
		// There are no connection cases here, so 1202 falls to the default and is formatted into
		// plans_generic_err_msg.
		switch (code) {
			case 1205:
				code_msg = message;
				break;
			case 406:
				code_msg = context.getResources().getString(R.string.request_breached_msg);
				break;
			case 50001:
				code_msg = context.getResources().getString(R.string.response_breached_msg);
				break;
			default:
				code_msg = String.format(context.getResources().getString(R.string.plans_generic_err_msg), String.valueOf(code));
				break;
		}

		return code_msg;
	}
}
