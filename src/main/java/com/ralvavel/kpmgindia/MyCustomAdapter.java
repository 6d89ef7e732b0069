/*
 * Feeds an ExpandableListView from a list of Parent objects: each group row shows a Parent's title
 * and image, and each child row one of its strings. Positions serve as ids, and counts and rows
 * are read from the list on every call, so the adapter always reflects the list as it stands.
 */
package com.ralvavel.kpmgindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavel.kpmgindia.ThaughtLeadership.ImageDownload;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.util.ArrayList;

/**
 * Shows one group row per Parent, with its title and image, and its children below it.
 */
public class MyCustomAdapter extends BaseExpandableListAdapter {

	Context context;
	ArrayList<Parent> parents;

	public MyCustomAdapter(Context context, ArrayList<Parent> parents) {
		this.context = context;
		this.parents = parents;
	}

	@Override
	public int getGroupCount() {
		return parents.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return parents.get(groupPosition).getArrayChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the title string, not the Parent.
		return parents.get(groupPosition).getTitle();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return parents.get(groupPosition).getArrayChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is never reused.
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_parent, parent, false);
		Parent p = parents.get(groupPosition);
		((TextView) view.findViewById(R.id.list_item_text_view)).setText(p.getTitle());

		// Relative image paths start on the firm's server; the image is cached in Image/Index.
		ImageDownload img = new ImageDownload(context);
		String path = p.getImgurl();
		try {
			if (path != null && path.length() > 0) {
				img.setUrl(path.indexOf("http://") > -1 ? path : GlobalData.serverStartURL + path);
				img.getImage(view, path);
			} else {
				img.setDefaultImage();
			}
		} catch (Exception e) {
			GlobalData.printError("Category Image", e);
		}
		((LinearLayout) view.findViewById(R.id.imageLayout)).addView(img);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_child, parent, false);
		((TextView) view.findViewById(R.id.list_item_text_child)).setText((String) getChild(groupPosition, childPosition));
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// True lets child rows be clicked.
		return true;
	}
}
