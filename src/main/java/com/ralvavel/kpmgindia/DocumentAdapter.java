/*
 * Shows an array of document names in a list, one docadapter row per name, with the name in its
 * infotextView.
 */
package com.ralvavel.kpmgindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DocumentAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] values;

	public DocumentAdapter(Context context, String[] values) {
		super(context, R.layout.docadapter, values);
		this.context = context;
		this.values = values;
	}

	/**
	 * Inflates a new row on each call and takes its text from values by position; values also sets
	 * the row count through the ArrayAdapter base.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.docadapter, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.infotextView);
		textView.setText(values[position]);
		return rowView;
	}
}
