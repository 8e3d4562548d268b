/*
 * Shows each row of a FieldCalculativeGroup as one list item and places its fields by orderId: 1
 * is the title, 2 is the amount edit text, and 3 and 4 are label/value pairs in a collapsible
 * section. Editing an amount writes it into the model and reschedules amountRunnable 600 ms ahead,
 * so a burst of typing causes one recalculation. That runnable sums every orderId 2 value and
 * reports the total through valueChanged. It calls compareAmtClosureAmt(false) for each row whose
 * orderId 3 value is below its amount. The runnable also runs once after construction.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldCalculativeGroup;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;

import java.util.List;
import java.util.Locale;

public class CalculativeGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * getItemViewType returns this for every position, so the check in onBindViewHolder always
	 * passes.
	 */
	private final int VIEW_TYPE_GROUP = 2;
	/**
	 * The outer list has one entry per row, and each inner list holds that row's fields.
	 */
	private List<List<FieldCalculativeGroup.CalculationField>> lstCalculationData;
	private FieldCalculativeGroup mField;
	private VHValueChangeListener vhValueChangeListener;
	/**
	 * Created on the constructing thread's looper. It queues amountRunnable and lets pending runs
	 * be cancelled.
	 */
	private Handler handler = new Handler();
	/**
	 * The first edit text's background is cached here, because a read-only field has its
	 * background set to null and needs it back when the view is recycled as editable.
	 */
	private Drawable twoColumnEditTextDrawable = null;
	private FieldCalculativeGroup.CalculationField amountField;



	public CalculativeGroupAdapter(FieldCalculativeGroup mField, VHValueChangeListener vhValueChangeListener) {
		lstCalculationData = mField.getCalculativeGroupDataList();
		this.mField = mField;
		this.vhValueChangeListener = vhValueChangeListener;
		// Posting rather than running inline means listeners first get a total only after the
		// constructor has returned.
		handler.post(amountRunnable);
	}

	private Runnable amountRunnable = new Runnable() {
		@Override
		public void run() {
			// First pass: sums every orderId 2 value across all rows. For example "100", an empty
			// value and "50.5" give 150.5; empty values are skipped and text that fails to parse
			// is silently ignored.
			double premium = 0;
			for (int pos = 0; pos < lstCalculationData.size(); pos++) {
				final List<FieldCalculativeGroup.CalculationField> list = lstCalculationData.get(pos);
				for (FieldCalculativeGroup.CalculationField field : list) {

					if (field.getOrderId() == 2) {
						try {
							amountField = field;
							if (!TextUtils.isEmpty(amountField.getRefFieldValue()))
								premium = premium + Double.parseDouble(amountField.getRefFieldValue());
						} catch (Exception e) {

						}
					}
				}
			}
			// Second pass, per row: amount "500" with closure "300" makes 300 < 500 true and calls
			// compareAmtClosureAmt(false). An equal or larger closure makes no call, and true is
			// never passed.
			for (int pos = 0; pos < lstCalculationData.size(); pos++) {
				final List<FieldCalculativeGroup.CalculationField> list = lstCalculationData.get(pos);
				String amount = "";
				String closure = "";
				for (FieldCalculativeGroup.CalculationField field : list) {
					if (field.getOrderId() == 2) {
						amount = field.getRefFieldValue();
					}
					if (field.getOrderId() == 3) {
						closure = field.getRefFieldValue();

					}
				}
				// A null value gets past equalsIgnoreCase (false) but stops at the null check,
				// which comes before isEmpty. So null, like "", becomes "0".
				if ("".equalsIgnoreCase(amount) || amount == null || amount.isEmpty()) {
					amount = "0";
				}
				if ("".equalsIgnoreCase(closure) || closure == null || closure.isEmpty()) {
					closure = "0";
				}
				float amt;
				float closureamt;
				try {
					amt = Float.parseFloat(amount);
					closureamt = Float.parseFloat(closure);
				} catch (NumberFormatException e) {
					// A row with non-numeric text is left out of the comparison.
					continue;
				}

				if (closureamt < amt) {
					vhValueChangeListener.compareAmtClosureAmt(false);
				}
			}
			// Whole totals drop the decimals and others keep two: 150 becomes "150" and 150.5
			// becomes "150.50". The format uses the default locale, not Locale.US as the binding
			// code does.
			if (premium % 1 == 0) {
				vhValueChangeListener.valueChanged(String.format("%.0f", premium));
			} else {
				vhValueChangeListener.valueChanged(String.format("%.2f", premium));
			}

		}
	};

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView tvData1;
		public EditText etDataField;
		public TextView tvHiddenInput1;
		public TextView tvHiddenInput2;
		public TextView tvHiddenInput3;
		public TextView tvHiddenInput4;
		public LinearLayout llHiddenColumn2;
		ImageView arrowImage;
		LinearLayout llHidden, llViewDetails;
		/**
		 * Kept so the next bind can detach it before changing the text.
		 */
		TextWatcher amountWatcher;

		public ViewHolder(View itemView) {
			super(itemView);
			tvData1 = itemView.findViewById(R.id.dataLabel1);
			etDataField = itemView.findViewById(R.id.textField2);
			tvHiddenInput1 = itemView.findViewById(R.id.hiddenHeader1);
			tvHiddenInput2 = itemView.findViewById(R.id.hiddenTextField1);
			tvHiddenInput3 = itemView.findViewById(R.id.hiddenHeader2);
			tvHiddenInput4 = itemView.findViewById(R.id.hiddenTextField2);
			arrowImage = itemView.findViewById(R.id.toggle_arrow);
			llHidden = itemView.findViewById(R.id.hiddenSection);
			llViewDetails = itemView.findViewById(R.id.viewDetails);
			llHiddenColumn2 = itemView.findViewById(R.id.hiddenColumn2);
		}
	}

	/**
	 * onBindViewHolder shows the View Details toggle only when this count is 3 or more.
	 */
	private int isVisibleCount(List<FieldCalculativeGroup.CalculationField> list) {
		int visibleCount = 0;
		for (FieldCalculativeGroup.CalculationField field : list) {
			if (field.isVisible())
				visibleCount++;
		}
		return visibleCount;
	}

	private void makeEditTextEditable(EditText editText, boolean editable) {

		if (twoColumnEditTextDrawable == null)
			twoColumnEditTextDrawable = editText.getBackground();

		if (editable) {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.setBackgroundDrawable(twoColumnEditTextDrawable);
			editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
			editText.setClickable(true);
		} else {
			editText.setFocusable(false);
			editText.setFocusableInTouchMode(false);
			editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
			editText.setBackgroundDrawable(null);
			editText.setClickable(false);
			editText.setLongClickable(false);
		}
	}

	/**
	 * On focus loss an empty field becomes "0". If an amount watcher is attached, that setText
	 * also writes "0" into the model and schedules a recalculation.
	 */
	public class FocusChangeListener implements View.OnFocusChangeListener {
		private EditText editText;
		private int position;

		public FocusChangeListener(EditText editText, int position) {
			this.editText = editText;
			this.position = position;

		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {

			if (hasFocus) {
			} else {
				if (TextUtils.isEmpty(editText.getText().toString())) {
					editText.setText("0");
				}


			}
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == VIEW_TYPE_GROUP) {
			final ViewHolder itemHolder = (ViewHolder) holder;
			final List<FieldCalculativeGroup.CalculationField> list = lstCalculationData.get(position);

			int visibleCount = isVisibleCount(list);

			// The listener is cleared as well as the view hidden, so a recycled holder does not
			// keep an earlier row's toggle.
			if (visibleCount < 3) {
				((ViewHolder) holder).llViewDetails.setVisibility(View.GONE);
				((ViewHolder) holder).llViewDetails.setOnClickListener(null);
			} else {
				((ViewHolder) holder).llViewDetails.setVisibility(View.VISIBLE);
				((ViewHolder) holder).llViewDetails.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (itemHolder.llHidden.getVisibility() != View.VISIBLE) {
							itemHolder.llHidden.setVisibility(View.VISIBLE);
							itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.up_arrow));
						} else {
							itemHolder.llHidden.setVisibility(View.GONE);
							itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.down_arrow));
						}
					}
				});
			}
			EditText editText = itemHolder.etDataField;
			// Must come before any setText below. Otherwise the old watcher, which holds the
			// previous row's list, would write this row's text into that row's model.
			if (itemHolder.amountWatcher != null) {
				editText.removeTextChangedListener(itemHolder.amountWatcher);
				itemHolder.amountWatcher = null;
			}
			editText.setOnFocusChangeListener(new FocusChangeListener(editText, position));

			// Holders are recycled, so the collapsed state is reset on each bind; case 4 turns the
			// second column back on when the row has one.
			itemHolder.llHiddenColumn2.setVisibility(View.GONE);
			itemHolder.llHidden.setVisibility(View.GONE);
			itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.down_arrow));
			for (FieldCalculativeGroup.CalculationField calcField : list) {
				switch (calcField.getOrderId()) {
					case 1:
						itemHolder.tvData1.setText(calcField.getValue());

						break;

					case 2:
						if (!TextUtils.isEmpty(calcField.getRefFieldValue())) {
							// Digits-only values are formatted without decimals, so "0123" shows
							// as "123". Other numeric values get two decimals ("12.5" becomes
							// "12.50"), and non-numeric text stays as it is.
							if (calcField.getRefFieldValue().matches("^\\d{1,}$")) {
								calcField.setRefValue(String.format(Locale.US, "%.0f",
										Double.parseDouble(calcField.getRefFieldValue())));
								itemHolder.etDataField.setText(calcField.getRefFieldValue());
							} else {
								try {
									calcField.setRefValue(String.format(Locale.US, "%.2f",
											Double.parseDouble(calcField.getRefFieldValue())));
								} catch (NumberFormatException e) {
									// not a number; keep the text as entered
								}
								itemHolder.etDataField.setText(calcField.getRefFieldValue());
							}
						} else
							itemHolder.etDataField.setText(calcField.getRefFieldValue());

						if (calcField.isEditable()) {
							makeEditTextEditable(itemHolder.etDataField, true);

							// -1 means "not set" for both limits.
							if (calcField.getValidation() != null && calcField.getValidation().isValidationAvailable()) {
								// A fixed length takes priority over the maximum, and -1 means
								// that limit is not set. Without either limit all filters are
								// cleared, so a recycled view does not keep an earlier limit.
								if (calcField.getValidation().getFixedValue() != -1) {
									itemHolder.etDataField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(calcField.getValidation().getFixedValue())});
								} else if (calcField.getValidation().getMax() != -1) {
									itemHolder.etDataField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(calcField.getValidation().getMax())});
								} else {
									itemHolder.etDataField.setFilters(new InputFilter[]{});
								}
							} else
								itemHolder.etDataField.setFilters(new InputFilter[]{});

						} else {
							makeEditTextEditable(itemHolder.etDataField, false);
						}

						// Set on every bind, so a recycled view never keeps the previous row's
						// keyboard type.
						if(calcField.getInputType() == FormConstants.TYPE.NUMERIC) {
							itemHolder.etDataField.setInputType(InputType.TYPE_CLASS_NUMBER);

						} else {
							itemHolder.etDataField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
						}

						// Only editable amounts get a watcher. It updates the orderId 2 field of
						// the list captured at bind time.
						if (calcField.isEditable()) {
							itemHolder.amountWatcher = new TextWatcher() {
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {

								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
									for (FieldCalculativeGroup.CalculationField field : list) {
										if (field.getOrderId() == 2) {
											// Update the model
											field.setRefValue(s.toString());
											// Cancelling before re-posting restarts the 600 ms
											// wait on each keystroke, so the total is computed
											// once typing pauses.
											handler.removeCallbacks(amountRunnable);
											handler.postDelayed(amountRunnable, 600);
										}
									}
								}

								@Override
								public void afterTextChanged(Editable s) {
								}
							};
							itemHolder.etDataField.addTextChangedListener(itemHolder.amountWatcher);
						}

						break;

					// orderId 3 also holds the closure value that amountRunnable compares against
					// the amount.
					case 3:
						itemHolder.tvHiddenInput1.setText(calcField.getLabel());
						itemHolder.tvHiddenInput2.setText(calcField.getValue());
						break;

					case 4:
						itemHolder.llHiddenColumn2.setVisibility(View.VISIBLE);
						itemHolder.tvHiddenInput3.setText(calcField.getLabel());
						itemHolder.tvHiddenInput4.setText(calcField.getValue());
						break;

					default:
						break;

				}
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_calculative_group, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {

		// One item per row of calculation data.
		return lstCalculationData.size();
	}

	@Override
	public int getItemViewType(int position) {

		return VIEW_TYPE_GROUP;
	}
}
