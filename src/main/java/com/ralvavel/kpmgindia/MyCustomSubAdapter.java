/*
 * Adds nothing to MyCustomAdapter; it gives the subcategory list a type of its own.
 */
package com.ralvavel.kpmgindia;

import android.content.Context;

import java.util.ArrayList;

/**
 * The subcategory list: rows as MyCustomAdapter shows them.
 */
public class MyCustomSubAdapter extends MyCustomAdapter {

	public MyCustomSubAdapter(Context context, ArrayList<Parent> parents) {
		super(context, parents);
	}
}
