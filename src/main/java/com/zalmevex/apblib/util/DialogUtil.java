/*
 * Builds and shows the app's modal dialogs: one shared progress dialog, plus one-off alert, error,
 * banner and confirmation dialogs inflated from layout resources. Most of the one-off builders
 * attach the same show and dismiss listeners, so each such dialog sits in a shared, synchronized
 * list while it is on screen and leaves it once dismissed. The progress dialog lives in a single
 * static slot instead: the two show methods do nothing while it is showing, and
 * dismissLoadingDialog empties the slot so the next show builds a fresh one. Button handlers close
 * their dialog and pass it to caller listeners with a BUTTON_POSITIVE or BUTTON_NEGATIVE code, and
 * a root check can end the whole app.
 */
package com.zalmevex.apblib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.fragment.APBHomeActivity;
import com.zalmevex.apblib.view.ProgressView;
import com.zalmevex.apblib.view.TypefaceTextView;

import java.util.ArrayList;

public class DialogUtil {
	/**
	 * Fallback body text, read once when the class loads and used by showStandardCancelableDialog
	 * when its body argument is null or empty.
	 */
	private static final String DEFAULT_DIALOG_MESSAGE = Resource
			.toString(R.string.message_default_error);
	/**
	 * Dialogs now on screen, changed only inside the synchronized blocks of the two listeners
	 * below. Only dialogs from builders that attach those listeners get in; the loading dialog and
	 * the plain AlertDialog helpers never do.
	 */
	private static final ArrayList<Dialog> sActiveDialogs = new ArrayList<>();
	/**
	 * Single slot for the loading dialog, shared by both loading variants, so at most one of them
	 * is tracked at a time and dismissLoadingDialog closes whichever is there.
	 */
	private static Dialog alertDialog = null; // progressbar dialog

	/**
	 * Used as the show listener, so a dialog is added when it actually appears on screen, not when
	 * it is built.
	 */
	private static DialogInterface.OnShowListener sDialogRegister = dialog -> {
		if (sActiveDialogs == null)
			return;
		synchronized (sActiveDialogs) {
			sActiveDialogs.add((Dialog) dialog);
		}
	};

	/**
	 * ArrayList.remove(Object) matches with equals, which for Dialog is identity, so only this
	 * instance leaves the list; a dialog that was never added is simply not found.
	 */
	private static DialogInterface.OnDismissListener sDialogUnregister = dialog -> {
		if (sActiveDialogs == null)
			return;
		synchronized (sActiveDialogs) {

			sActiveDialogs.remove(dialog);
		}
	};

	/**
	 * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. Returns
	 * null for a null context, for a context that is not a ContextWrapper, or when the chain ends
	 * without an Activity; e.g. an Application's base context is not a wrapper, so the walk stops
	 * with null.
	 */
	public static Activity getActivity(Context context) {
		if (context == null) {
			return null;
		} else if (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			} else {
				return getActivity(((ContextWrapper) context).getBaseContext());
			}
		}

		return null;
	}

	/**
	 * Can be called when no loading dialog exists. The finally block always resets the slot to
	 * null, even after a caught IllegalArgumentException (which dismissing a detached window can
	 * throw), so a later show call builds a new dialog.
	 */
	public static void dismissLoadingDialog() {
		try {
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismiss();
				alertDialog.cancel();
			}
			LogUtils.errorLog("", " Dismissed");
		} catch (IllegalArgumentException e) {
			LogUtils.errorLog("DialogUtil", e.getMessage());
		} finally {
			alertDialog = null;
		}
	}

	public static void showLoadingDialog(Context context) {
		// Returns early so repeated calls during one load do not stack several progress dialogs.
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		// When no Activity can be found, nothing is shown and the slot keeps its previous value.
		Activity activity = getActivity(context);
		if (activity != null) {
			alertDialog = new Dialog(activity);
			// requestWindowFeature has to come before setContentView; the framework throws if the
			// content is already set.
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			alertDialog.setContentView(R.layout.dialog_progress_ret);
			ProgressView amateurProgressBar = (ProgressView) alertDialog
					.findViewById(R.id.dotsProgressBar);
			// Four dots here; the hang-in variant uses six on a different layout.
			amateurProgressBar.setDotsCount(4);

			alertDialog.setCanceledOnTouchOutside(false);
			// Neither the back key nor an outside tap closes it, so dismissLoadingDialog is the
			// only way it goes away.
			alertDialog.setCancelable(false);
			// A transparent window background lets only the layout's own views draw, with no
			// default dialog frame.
			alertDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			alertDialog.show();
		}
	}

	public static void showSBAHangInLoadingDialog(Context context) {
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		// Unlike showLoadingDialog, this passes the given context straight to the Dialog without
		// looking up an Activity.
		alertDialog = new Dialog(context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		alertDialog.setContentView(R.layout.dialog_sba_hangin);
		ProgressView amateurProgressBar = (ProgressView) alertDialog
				.findViewById(R.id.dotsProgressBar);
		amateurProgressBar.setDotsCount(6);

		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		alertDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		alertDialog.show();

	}

	/*
	 * Show Standard Dialog
	 */
	public static Dialog showStandardCancelableDialog(Context context,
			boolean cancelable, final CharSequence dialogName,
			final CharSequence dialogBody, final String message,
			final String cancelMessage,
			final DialogInterface.OnClickListener okClickListener,
			final DialogInterface.OnClickListener cancelClickListener) {
		// Builds a titled dialog with a body, an OK button and an optional cancel label, shows it,
		// and returns it so the caller can dismiss it later.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_with_cancel_button);

		dialog.getWindow().setBackgroundDrawable(
				context.getResources().getDrawable(R.color.Transparent));

		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		// Width is the first resolution value minus 25 dp in pixels; e.g. if that value is 1080
		// and dpToPixels returns 75, the window is 1005 px wide.
		params.width = (DeviceUtils.getResolution(context)[0] - Util
				.dpToPixels(context, 25));
		dialog.getWindow().setAttributes(params);

		TextView tv_cancel = (TextView) dialog.findViewById(R.id.dialog_cross);
		// Empty cancel text hides the cross with INVISIBLE rather than GONE, so it still takes its
		// space in the layout. When it is shown, a tap dismisses first and then reports
		// BUTTON_NEGATIVE to cancelClickListener.
		if (StringUtils.isEmpty(cancelMessage)) {
			tv_cancel.setVisibility(View.INVISIBLE);
		} else {
			tv_cancel.setVisibility(View.VISIBLE);
			tv_cancel.setText(cancelMessage.toUpperCase());
			tv_cancel.setOnClickListener(v -> {
				dialog.dismiss();
				if (cancelClickListener != null) {
					cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
		}

		TypefaceTextView tv_title = (TypefaceTextView) dialog
				.findViewById(R.id.tv_dialog_title);

		tv_title.setText(dialogName);

		TextView tv_desc = (TextView) dialog
				.findViewById(R.id.tv_dialog_message);
		// A null or empty body falls back to DEFAULT_DIALOG_MESSAGE, so the message area is never
		// blank.
		if (dialogBody != null && dialogBody.length() > 0) {
			tv_desc.setText(dialogBody);
		} else {
			tv_desc.setText(DEFAULT_DIALOG_MESSAGE);
		}

		TypefaceTextView btn_ok = (TypefaceTextView) dialog
				.findViewById(R.id.btn_dialog_ok);
		// message is the OK label and must be non-null: toUpperCase on null throws before the
		// dialog is shown.
		btn_ok.setText(message.toUpperCase());
		dialog.setCancelable(cancelable);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The OK listener runs before dismiss, the reverse of the cancel handler's order,
				// so the listener sees the dialog still showing. With no listener, the tap just
				// dismisses.
				if (okClickListener != null) {
					okClickListener.onClick(dialog,
							DialogInterface.BUTTON_POSITIVE);
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}

			}
		});

		// Registers the dialog in sActiveDialogs when shown and drops it when dismissed.
		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);

		dialog.show();

		return dialog;
	}

	/**
	 * Fixed "Ok" and "Cancel" labels with cancelable off, so only the two buttons close it. Both
	 * listeners are called without null checks, and Cancel is routed to OnCancelListener.onCancel.
	 * This dialog is not tracked in sActiveDialogs.
	 */
	public static void showOkCancelDialog(Context mContext, String message,
			DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnCancelListener cancelClickListener) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mContext);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						okClickListener.onClick(dialog, id);
					}
				});
		alertDialogBuilder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						cancelClickListener.onCancel(dialog);
					}
				});
		// This local variable hides the static loading-dialog field; that slot is left untouched.
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/*
	 * Show Generic Banner
	 */
	public static Dialog showGenericBanner(Context context, int imageResource) {
		// Shows a full-image banner that closes when the image is tapped and is tracked while
		// visible.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_aeps_banner);
		ImageView imgBanner = (ImageView) dialog
				.findViewById(R.id.img_banner);
		dialog.getWindow().setBackgroundDrawable(
				context.getResources().getDrawable(R.color.Transparent));

		imgBanner.setImageResource(imageResource);

		imgBanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;

	}

	/**
	 * The message is parsed with Html.fromHtml, so markup in it formats the text. Empty
	 * negativeButtonText removes the cancel button with GONE and relabels OK as "OK"; otherwise OK
	 * keeps its layout label. Both handlers dismiss first and then call their listener without a
	 * null check.
	 */
	public static Dialog showDialogWithOneTitleIconTwoButton(Context context,
			int iconResourceId, boolean cancelable, String message,
			String negativeButtonText,
			final DialogInterface.OnClickListener confirmButtonClickListener,
			final DialogInterface.OnCancelListener negativeButtonClickListener) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_erro);
		dialog.getWindow().setBackgroundDrawable(
				context.getResources().getDrawable(R.color.Transparent));

		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		params.width = (DeviceUtils.getResolution(context)[0] - Util
				.dpToPixels(context, 25));
		dialog.getWindow().setAttributes(params);

		ImageView imgStatus = (ImageView) dialog
				.findViewById(R.id.img_icon);
		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_desc);
		Button ok_btn = (Button) dialog.findViewById(R.id.btn_ok);
		Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);

		tv_status.setText(Html.fromHtml(message));

		if (StringUtils.isEmpty(negativeButtonText)) {
			cancel_btn.setVisibility(View.GONE);
			ok_btn.setText("OK");
		} else {
			cancel_btn.setVisibility(View.VISIBLE);
			cancel_btn.setText(negativeButtonText.toUpperCase());
			cancel_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					negativeButtonClickListener.onCancel(dialog);
				}
			});
		}
		ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				confirmButtonClickListener.onClick(dialog,
						DialogInterface.BUTTON_POSITIVE);
			}
		});

		imgStatus.setImageResource(iconResourceId);

		dialog.setCancelable(cancelable);

		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;

	}

	/**
	 * Same as the previous overload, plus an extra confirmMessage line shown above the
	 * HTML-formatted message.
	 */
	public static Dialog showDialogWithOneTitleIconTwoButton(Context context,
			int iconResourceId, boolean cancelable, final String confirmMessage,
			String message, String negativeButtonText,
			final DialogInterface.OnClickListener confirmButtonClickListener,
			final DialogInterface.OnCancelListener negativeButtonClickListener) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_erro);
		dialog.getWindow().setBackgroundDrawable(
				context.getResources().getDrawable(R.color.Transparent));

		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		params.width = (DeviceUtils.getResolution(context)[0] - Util
				.dpToPixels(context, 25));
		dialog.getWindow().setAttributes(params);

		ImageView imgStatus = (ImageView) dialog
				.findViewById(R.id.img_icon);
		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_desc);
		TextView tv_ConfirmatationMessagetxt = (TextView) dialog
				.findViewById(R.id.tv_warning_txt);
		Button ok_btn = (Button) dialog.findViewById(R.id.btn_ok);
		Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);

		// Only hides the view when confirmMessage is empty; setText below still runs in both
		// cases.
		if (TextUtils.isEmpty(confirmMessage)) {
			tv_ConfirmatationMessagetxt.setVisibility(View.GONE);
		}
		tv_ConfirmatationMessagetxt.setText(confirmMessage);
		tv_status.setText(Html.fromHtml(message));

		if (StringUtils.isEmpty(negativeButtonText)) {
			cancel_btn.setVisibility(View.GONE);
			ok_btn.setText("OK");
		} else {
			cancel_btn.setVisibility(View.VISIBLE);
			cancel_btn.setText(negativeButtonText.toUpperCase());
			cancel_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					negativeButtonClickListener.onCancel(dialog);
				}
			});
		}
		ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				confirmButtonClickListener.onClick(dialog,
						DialogInterface.BUTTON_POSITIVE);
			}
		});

		imgStatus.setImageResource(iconResourceId);

		dialog.setCancelable(cancelable);

		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;

	}

	/*
	 * Show Dialog With Icon and Description
	 */
	public static Dialog showDialogWithOneTitleIcon(Context context,
			int iconResourceId, boolean cancelable, final String message,
			final DialogInterface.OnClickListener clickListener) {

		// The message is shown as plain text with no HTML parsing, and there is a single OK button
		// whose listener must be non-null when tapped.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_error_with_icon);

		ImageView imgStatus = (ImageView) dialog
				.findViewById(R.id.img_icon);
		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_desc);
		Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

		tv_status.setText(message);

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				clickListener.onClick(dialog,
						DialogInterface.BUTTON_POSITIVE);
			}
		});
		imgStatus.setImageResource(iconResourceId);


		dialog.setCancelable(cancelable);
		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;

	}

	/*
	 * Show ErrorDialog
	 */
	public static Dialog showErrorDialogWithErrorIcon(Context context,
			boolean cancelable, final String message,
			final DialogInterface.OnClickListener clickListener) {

		// Same layout as showDialogWithOneTitleIcon, but leaves the icon at whatever the layout
		// defines.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_error_with_icon);

		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_desc);
		Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

		tv_status.setText(message);

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				clickListener.onClick(dialog,
						DialogInterface.BUTTON_POSITIVE);
			}
		});
		dialog.setCancelable(cancelable);

		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;

	}

	/**
	 * Unlike showOkMessageDialog, this turns cancelable off, so the back key cannot close it and
	 * only OK does.
	 */
	public static void showOkMessageDialogIncome(Activity activity,
			String message, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK",
						okListener).create().show();
	}

	/**
	 * AlertDialog.Builder is cancelable by default, so the back key can close this without
	 * okListener being called.
	 */
	public static void showOkMessageDialog(Activity activity, String message,
			DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton("OK", okListener)
				.create().show();
	}

	/**
	 * Shows the banner layout at full width and centred. It logs a HOME_BANNER analytics event
	 * each time it is built, before the dialog is shown, and no image resource is set here, so the
	 * layout's own image appears.
	 */
	public static void showBanner(Activity activity, final APBHomeActivity.DialogEvents event) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_aeps_banner);

		Window window = dialog.getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		ImageView imgView = (ImageView) dialog
				.findViewById(R.id.img_banner);

		dialog.getWindow().setBackgroundDrawable(
				activity.getResources().getDrawable(R.color.Transparent));

		FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.HOME_BANNER);

		// A tap reports event.onClick and then dismisses. dismiss does not fire the cancel
		// listener, so a tap never also reports onCancel.
		imgView.setOnClickListener(view -> {
			if (event != null) {
				event.onClick();
			}
			dialog.dismiss();
		});
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		// Back key or an outside tap cancels the dialog, which reports event.onCancel; the
		// explicit dismiss also triggers the unregister listener.
		dialog.setOnCancelListener(dialog1 -> {
			if (event != null) {
				event.onCancel();
			}
			dialog1.dismiss();
		});
		dialog.show();
	}

	/*
	 * Show HOme Dialog With Icon Title Description(Multiline)
	 */
	public static Dialog showHomeDialogWithIconWithTitle(Context context,
			int iconResourceId, final String dialogTitle,
			final String message, String transactionId,
			final String confirmation_btn_text, boolean cancelable,
			final DialogInterface.OnClickListener confirmButtonClickListener) {
		// The title, message and transaction id views are each removed with GONE when their text
		// is null or empty. A null confirmButtonClickListener makes the button just dismiss.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_icon_title_desc);

		ImageView imgStatus = (ImageView) dialog
				.findViewById(R.id.img_icon);
		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_status);
		TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_desc);
		TextView tv_transaction_id = (TextView) dialog
				.findViewById(R.id.tv_transaction_id);
		Button home_btn = (Button) dialog.findViewById(R.id.btn_home);

		if (TextUtils.isEmpty(dialogTitle)) {
			tv_status.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(message)) {
			tv_desc.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(transactionId)) {
			tv_transaction_id.setVisibility(View.GONE);
		}

		imgStatus.setImageResource(iconResourceId);
		tv_status.setText(dialogTitle);
		tv_desc.setText(message);
		tv_transaction_id.setText(transactionId);

		home_btn.setText(confirmation_btn_text);
		home_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (confirmButtonClickListener != null) {

					confirmButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_POSITIVE);
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}

			}
		});

		// Among the three icon-title builders, only this one applies a cancelable argument; the
		// other two keep Dialog's own setting.
		dialog.setCancelable(cancelable);

		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;
	}

	/*
	 * Show Dialog with Icon,Title,Description and Detail
	 */

	public static Dialog showInsuranceDialogWithIcon(Context context,
			int iconResourceId, final String dialogTitle,
			final String message, final String confirmButtonText,
			final String detailMessage,
			final DialogInterface.OnClickListener confirmButtonClickListener) {
		// Like the home dialog, but adds a detail line and has no transaction id; every empty text
		// view is removed with GONE.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_insurance_title_desc);

		ImageView imgStatus = (ImageView) dialog
				.findViewById(R.id.img_icon);
		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_status);
		TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_desc);
		TextView tv_detail = (TextView) dialog.findViewById(R.id.tv_detail);
		Button home_btn = (Button) dialog.findViewById(R.id.btn_home);

		if (TextUtils.isEmpty(dialogTitle)) {
			tv_status.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(message)) {
			tv_desc.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(detailMessage)) {
			tv_detail.setVisibility(View.GONE);
		}
		imgStatus.setImageResource(iconResourceId);
		tv_status.setText(dialogTitle);
		tv_desc.setText(message);
		tv_detail.setText(detailMessage);
		home_btn.setText(confirmButtonText);
		home_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (confirmButtonClickListener != null) {
					confirmButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_POSITIVE);
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}

			}
		});

		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;
	}

	/*
	 * Show Dialog With Icon,Title and description
	 */
	public static Dialog showDialogWithIcon(Context context,
			int iconResourceId, final String dialogTitle,
			final String message, final String confirmButtonText,
			final DialogInterface.OnClickListener confirmButtonClickListener) {
		// The two-text variant: an icon, a title and a description, where empty texts are removed
		// and a null listener just dismisses.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_img_title_desc);

		ImageView imgStatus = (ImageView) dialog
				.findViewById(R.id.img_icon);
		TextView tv_status = (TextView) dialog.findViewById(R.id.tv_status);
		TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_desc);

		Button home_btn = (Button) dialog.findViewById(R.id.btn_home);

		if (TextUtils.isEmpty(dialogTitle)) {
			tv_status.setVisibility(View.GONE);

		}
		if (TextUtils.isEmpty(message)) {
			tv_desc.setVisibility(View.GONE);
		}

		imgStatus.setImageResource(iconResourceId);
		tv_status.setText(dialogTitle);
		tv_desc.setText(message);

		home_btn.setText(confirmButtonText);
		home_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (confirmButtonClickListener != null) {
					confirmButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_POSITIVE);
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}

			}
		});
		dialog.setOnShowListener(sDialogRegister);
		dialog.setOnDismissListener(sDialogUnregister);
		dialog.show();

		return dialog;
	}

	/**
	 * Returns true as soon as RootedDeviceUtils reports a rooted device, while the alert is still
	 * on screen, and returns false with no UI otherwise. The alert's only button dismisses it,
	 * finishes every activity in the task affinity through finishAffinity, and ends the process
	 * with System.exit(0).
	 */
	public static Boolean checkDeviceRoot(Activity context) {
		boolean check = false;
		if (RootedDeviceUtils.INSTANCE.isDeviceRooted(context)) {

			final AlertDialog.Builder builder = new AlertDialog.Builder(context);

			// create is called first, and the message and button are then set on the AlertDialog
			// itself; this works because both happen before show.
			AlertDialog alert = builder.create();

			alert.setMessage("You’ll no longer be able to use our " +
					"Mitra app as we find the device you’re using has been jailbroken or rooted.");
			alert.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
					(dialog, which) -> {
						dialog.dismiss();
						context.finishAffinity();
						System.exit(0);
					});

			// Back key and outside taps are both blocked, so the Ok button, which exits the app,
			// is the only way out.
			alert.setCancelable(false);
			alert.setCanceledOnTouchOutside(false);
			alert.show();

			check = true;
		}

		return check;
	}

}
