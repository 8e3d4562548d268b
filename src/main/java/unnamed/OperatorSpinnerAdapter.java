/*
 * Spinner adapter that shows each operator's name, using the platform's simple spinner layouts for
 * the closed view and for the dropdown rows. Both view methods recycle convertView when one is
 * given and inflate a new view otherwise. The count and the items come straight from the operators
 * list held here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.OperatorBean;

import java.util.List;

public class OperatorSpinnerAdapter extends ArrayAdapter<OperatorBean> {
	private Context context;
	/**
	 * The same list that was passed to super; getCount and getItem read this reference, not the
	 * adapter's internal storage.
	 */
	private List<OperatorBean> operators;

	public OperatorSpinnerAdapter(Context context, int textViewResourceId,
			List<OperatorBean> operators) {
		super(context, textViewResourceId, operators);
		this.context = context;
		this.operators = operators;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no view to recycle, so a new row is inflated without
		// attaching it to parent; the parent attaches it.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					android.R.layout.simple_spinner_dropdown_item, parent,
					false);
		}
		((TextView) convertView).setText(operators.get(position).getOperatorName());

		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					android.R.layout.simple_spinner_item, parent,
					false);
		}
		((TextView) convertView).setText(operators.get(position).getOperatorName());

		return convertView;
	}

	@Override
	public OperatorBean getItem(int position) {
		// A position outside 0..size()-1 throws from List.get.
		return operators.get(position);
	}

	@Override
	public int getCount() {
		return operators.size();
	}
}
