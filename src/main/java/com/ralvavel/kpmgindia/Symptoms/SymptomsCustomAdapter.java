/*
 * Adds nothing to MyCustomAdapter; the problem list gets a type of its own, with rows shown the
 * same way.
 */
package com.ralvavel.kpmgindia.Symptoms;

import android.content.Context;

import com.ralvavel.kpmgindia.MyCustomAdapter;
import com.ralvavel.kpmgindia.Parent;

import java.util.ArrayList;

/**
 * The problem list: rows as MyCustomAdapter shows them.
 */
public class SymptomsCustomAdapter extends MyCustomAdapter {

	public SymptomsCustomAdapter(Context context, ArrayList<Parent> parents) {
		super(context, parents);
	}
}
