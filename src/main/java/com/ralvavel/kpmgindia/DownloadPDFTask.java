/*
 * Downloads a PDF from a URL in the background into KPMGIndia/PDF under the app's external files
 * directory, then opens it in an external PDF viewer. onPreExecute shows a progress dialog.
 * doInBackground saves the file unless one of the same name already exists, and returns 0 on
 * success or 1 with mError set. onPostExecute dismisses the dialog and acts on that code. A key
 * press on the dialog sets flag, which makes onPostExecute skip opening the file once and then
 * reset the flag.
 */
package com.ralvavel.kpmgindia;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadPDFTask extends AsyncTask<String, Void, Integer> implements
		DialogInterface.OnKeyListener {

	Context context;
	protected String mFileName, mFileNamePath, mError;
	protected ProgressDialog mWorkingDialog;
	protected boolean flag = false;
	protected String storagePath = "";

	public DownloadPDFTask(Context context) {
		this.context = context;
	}
	
	
	
	/**
	 * Replaces the context that onPostExecute uses for the storage path, the toast and the viewer
	 * launch.
	 */
	public void setContext(Context contextTemp)
	{
		context= contextTemp;
	}

	@SuppressLint({ "WorldReadableFiles", "WorldWriteableFiles",
			"SdCardPath" })
	@Override
	protected Integer doInBackground(String... params) {
		try {
			// The last path segment becomes the file name exactly as written, so
			// "docs/Tax%20Guide.pdf" is saved as "Tax%20Guide.pdf", which DocumentList shows as
			// "Tax Guide.pdf".
			String[] strURLParts = params[0].split("/");

			if (strURLParts.length > 0) {
				mFileName = strURLParts[strURLParts.length - 1];
			} else {
				// No file name in the URL, fall back to a fixed one
				mFileName = "REPORT.pdf";
			}

			String storagePath = context.getExternalFilesDir(null)
					+ "/KPMGIndia/PDF";

			try {
				File folder = new File(context.getExternalFilesDir(null)
						+ "/KPMGIndia");
				if (!folder.exists()) {
					folder.mkdir();
				}

				folder = new File(context.getExternalFilesDir(null)
						+ "/KPMGIndia/PDF");
				if (!folder.exists()) {
					folder.mkdir();
				}

				storagePath = context.getExternalFilesDir(null)
						+ "/KPMGIndia/PDF";

			} catch (Exception er) {

			}

			try {
				mFileNamePath = new StringBuilder().append(storagePath)
						.append("/").append(mFileName).toString();
				GlobalData.printMessage(new StringBuilder().append(storagePath)
				.append("/").append(mFileName).toString());
				File f = new File(mFileNamePath);

				// An existing file with the same name is reused without downloading, so a changed
				// document under an unchanged URL is not fetched again.
				if (f.exists()) {

					GlobalData.printMessage(new StringBuilder().append("PDF File Exists")
							.append(storagePath).append("/").append(mFileName)
							.toString());

				} else {

					String link = params[0].trim();

					// Spaces are encoded only for the request; mFileName keeps the URL text as
					// given.
					URL url = new URL(link.replace(" ", "%20"));
					URLConnection ucon = url.openConnection();
					ucon.connect();

					// Define InputStreams to read from the urlConnection
					InputStream is = url.openConnection().getInputStream();
					BufferedInputStream bis = new BufferedInputStream(is);

					// The whole body is collected in memory before the file is opened, so an error
					// while reading leaves no file behind.
					ByteArrayBuffer baf = new ByteArrayBuffer(5000);
					int current = 0;
					while ((current = bis.read()) != -1) {
						baf.append((byte) current);
					}
					FileOutputStream fos = new FileOutputStream(mFileNamePath);
					fos.write(baf.toByteArray());
					fos.flush();
					fos.close();
				}
			} catch (Exception e) {
				GlobalData.printError("PDF ERROR", e);
				mError = e.getMessage();
				return 1;
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return 0;
	}

	@Override
	protected void onPreExecute() {

		mWorkingDialog = ProgressDialog.show(context, "",
				"Downloading PDF Document, Please Wait...", true);
		mWorkingDialog.setOnKeyListener(this);
	}

	@SuppressLint("SdCardPath")
	@Override
	protected void onPostExecute(Integer result) {

		if (mWorkingDialog != null) {
			mWorkingDialog.dismiss();
			mWorkingDialog = null;
		}

		// A key press during the download consumes this result: the viewer is not opened and the
		// flag is cleared for the next run.
		if (flag == true) {
			flag = false;
		} else {

			switch (result) {
			case 0: {

				String storagePath = "";
				try {

					storagePath = context.getExternalFilesDir(null)
							+ "/KPMGIndia/PDF/";

				} catch (Exception er) {

				}

				File file = new File(storagePath + mFileName);
				Uri uri = Uri.fromFile(file);

				try {
					Intent intentUrl = new Intent(Intent.ACTION_VIEW);
					intentUrl.setDataAndType(uri, "application/pdf");
					intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intentUrl);

				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "No PDF Viewer Installed",
							Toast.LENGTH_LONG).show();
				}
				break;

			}
			// A failed download only logs mError; no message reaches the user.
			case 1:
				GlobalData.printMessage(mError);
				break;
			}
		}
	}

	@Override
	public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
		flag = true;
		mWorkingDialog.dismiss();

		return true;
	}
}
