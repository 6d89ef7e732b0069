/*
 * Shows notification message texts in a list, one notadapter row per entry.
 */
package com.ralvavel.kpmgindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralvavel.kpmgindia.bean.GCM;

import java.util.LinkedList;

public class NotificationListAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] values;

	/**
	 * values sets both the row count, through the ArrayAdapter base, and each row's text.
	 */
	public NotificationListAdapter(Context context, LinkedList<GCM> gcmList,
			String[] values) {
		super(context, R.layout.notadapter, values);
		this.context = context;
		this.values = values;
	}

	/**
	 * Inflates a fresh notadapter row on each call and puts values[position] into its
	 * infotextView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.notadapter, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.infotextView);
		textView.setText(values[position]);
		return rowView;
	}
}
