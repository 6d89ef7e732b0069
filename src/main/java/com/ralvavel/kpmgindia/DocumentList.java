/*
 * Lists the PDF files saved under KPMGIndia/PDF in the app's external files directory and lets the
 * user view or delete each one. setPDFInfo scans the folder, fills values with display names and
 * rebinds the list. A tap opens a dialog whose buttons call showPDF or deleteFile with the display
 * name. Both methods map that name back to the stored name and build the same path, and deleteFile
 * rescans so the list matches the folder after each removal.
 */
package com.ralvavel.kpmgindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.File;
import java.util.LinkedList;

public class DocumentList extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	/**
	 * Display names in list order; list positions index straight into this array, and each rescan
	 * replaces it.
	 */
	String[] values;
	ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.doclist);
		listview = (ListView) findViewById(R.id.thListView);
		setPDFInfo();

	}


	/**
	 * A name counts as a PDF when it contains ".pdf" anywhere, so both "report.pdf" and
	 * "report.pdf.bak" are listed.
	 */
	void setPDFInfo() {
		int pdfCount = 0;
		LinkedList<String> storage = new LinkedList<String>();
		String storagePath = "";
		try {

			storagePath = getExternalFilesDir(null) + "/KPMGIndia/PDF/";

		} catch (Exception er) {

		}

		File f = null;
		try {
			f = new File(storagePath);

			String[] fileNames = f.list();

			for (int i = 0; i < fileNames.length; i++) {
				try {
					if (fileNames[i].contains(".pdf")) {
						pdfCount++;
						storage.add(fileNames[i]);
					}
				} catch (Exception e) {

				}
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}

		values = new String[storage.size()];

		for (int i = 0; i < values.length; i++) {
			// Names are shown with "%20" as spaces: "Tax%20Guide.pdf" shows as "Tax Guide.pdf".
			// showPDF and deleteFile turn spaces back into "%20" unless the name is stored with spaces.
			values[i] = storage.get(i).replace("%20", " ").trim();
		}

		// An empty folder still gets an empty adapter, so the list clears after the last file is
		// deleted.
		if (values.length <= 0) {
			Toast.makeText(this, GlobalData.noDocumnetFound, Toast.LENGTH_LONG).show();
		}

		listview.setAdapter(new DocumentAdapter(this, values));

		listview.setOnItemClickListener(this);
	}

	public void showPDF(String fileName) {
		String storagePath = "";
		try {

			try {
				storagePath = getExternalFilesDir(null) + "/KPMGIndia/PDF/";
			} catch (Exception er) {

			}

			// Tries the display name first, then with each space turned into "%20": "Tax
			// Guide.pdf" opens "Tax%20Guide.pdf" when no file with a space exists.
			fileName = new File(storagePath + fileName).exists() ? fileName : fileName.replace(" ", "%20").trim();

			File file = new File(storagePath + fileName);
			Uri uri = Uri.fromFile(file);
			Intent intentUrl = new Intent(Intent.ACTION_VIEW);
			intentUrl.setDataAndType(uri, "application/pdf");
			intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentUrl);

		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		try {

			if (position < values.length) {

				final Dialog d = new Dialog(this);
				d.setContentView(R.layout.pdfdialog);
				d.setCancelable(true);
				Button viewPdf = (Button) d.findViewById(R.id.viewPdfBt);
				Button deletePdf = (Button) d.findViewById(R.id.deletePdfBt);

				// Titles longer than 20 characters are cut: a 25-character name shows its first 20
				// characters, trimmed, followed by "...".
				if (values[position].length() > 20) {
					String sub = values[position].substring(0, 20);
					d.setTitle(sub.trim() + "...");
				} else {
					d.setTitle(values[position]);
				}

				viewPdf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							showPDF(values[position]);
							d.dismiss();
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					}
				});

				deletePdf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							deleteFile(values[position]);
							d.dismiss();
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					}
				});

				d.show();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Overrides Activity.deleteFile, so every deleteFile call on this activity removes a file from
	 * the PDF folder instead of app-private storage and then refreshes the list. It returns
	 * whether File.delete succeeded.
	 */
	@Override
	public boolean deleteFile(String fileName) {
		String storagePath = "";

		boolean deleted = false;
		try {
			try {
				storagePath = getExternalFilesDir(null) + "/KPMGIndia/PDF/";
			} catch (Exception er) {

			}

			fileName = new File(storagePath + fileName).exists() ? fileName : fileName.replace(" ", "%20").trim();

			File file = new File(storagePath + fileName);
			deleted = file.delete();

			setPDFInfo();

		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
		}
		return deleted;
	}

	/**
	 * Builds an alert with View and Delete buttons for one stored name, the same two actions the
	 * list dialog offers.
	 */
	public void setPdfDialog(final String fileName) {
		try {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Document");

			alert.setMessage("");

			alert.setPositiveButton("View", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					try {
						showPDF(fileName);
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			alert.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					deleteFile(fileName);
					dialog.cancel();
				}
			});

			AlertDialog alertDialog = alert.create();
			alertDialog.show();

		} catch (Exception e) {
		}
	}

}
