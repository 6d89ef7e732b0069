/*
 * Adds nothing to MyCustomAdapter; the solution list gets a type of its own, with rows shown the
 * same way.
 */
package com.ralvavel.kpmgindia.Symptoms;

import android.content.Context;

import com.ralvavel.kpmgindia.MyCustomAdapter;
import com.ralvavel.kpmgindia.Parent;

import java.util.ArrayList;

/**
 * The solution list: rows as MyCustomAdapter shows them.
 */
public class SymptomsCustomSubAdapter extends MyCustomAdapter {

	public SymptomsCustomSubAdapter(Context context, ArrayList<Parent> parents) {
		super(context, parents);
	}
}
