/*
 * Shows an article image in an image button, caching it as a file named after the last path
 * segment, inside the app's external files folder. getImage creates the cache folders and shows
 * the cached file when it exists. Otherwise it starts a DownloadFile task on the url field, so
 * setUrl must run before getImage. The task streams the image into the same folder, decodes the
 * saved file and posts the bitmap back to the view on the UI thread. When any step fails it
 * deletes the file, so a partial download is not later read as cached.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageButton;

import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/* Image button that shows a cached article image, downloading it with the
 * DownloadFile AsyncTask when it is not cached yet.
 */
public class ThoughtLeadershipImageDownload extends ImageButton {
	/**
	 * Remote image address; the download task both fetches from it and names the cached file after
	 * its last segment.
	 */
	String url;
	Context context;
	ProgressDialog mProgressDialog;

	public ThoughtLeadershipImageDownload(Context con) {
		super(con);
		context = con;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileName(String wholePath) {

		int start = wholePath.lastIndexOf('/');
		int end = wholePath.length();
		return wholePath.substring(start + 1, end);
	}

	@SuppressLint({ "SdCardPath", "SdCardPath", "NewApi", "NewApi", "NewApi" })
	public void getImage(View v, String path) {

		// Create the KPMGIndia folders used to cache article images

		String storagePath = context.getExternalFilesDir(null)
				+ "/KPMGIndia/Image/Article";
		// The cache lookup is keyed by the path argument, while a download is keyed by the url
		// field, so both need the same last segment for a later call to find the file.
		String fpath = getFileName(path);
		try {
			File folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia");
			if (!folder.exists()) {
				folder.mkdir();
			}

			File folder1 = new File(context.getExternalFilesDir(null)
					+ "/KPMGIndia/Article");
			if (!folder1.exists()) {
				folder1.mkdir();
			}
			File folder2 = new File(context.getExternalFilesDir(null)
					+ "/KPMGIndia/Image/Article");
			if (!folder2.exists()) {
				// mkdirs also creates the missing Image parent folder, which mkdir would not.
				folder2.mkdirs();

			}
			storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/Image/Article"; 
		}

		catch (Exception e) {

		}
		try {
			File f = new File(storagePath + "/" + fpath);
			// Use the cached file if present, otherwise download it for offline access.

			if (f.exists()) {

			
				try {
					GlobalData.printMessage("File Present: " + f.getAbsolutePath());
					
					this.setImageURI(Uri.parse(f.getAbsolutePath()));
				} catch (Exception e) {

					GlobalData.printError("", e);

				}

			} else {
				
				// The constructor value sets the file name and the execute argument is the
				// download source; both come from the url field.
				DownloadFile downloadFile = new DownloadFile(url);
				downloadFile.execute(url);
				// Set after the task starts, so it relaxes StrictMode for later work on the
				// calling thread only, not for the task's worker thread.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}
	}

	// Set Default Image
	public void setDefaultImage() {
		// Transparent background so only the bundled logo drawable shows.
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
		setImageDrawable(getResources().getDrawable(R.drawable.kpmglogo));
	}

	
	/**
	 * Takes the image URL twice: through its constructor, for the cached file name, and as the
	 * execute argument, for the download source.
	 */
	class DownloadFile extends AsyncTask<String, Integer, String> {
		String fpath;
		String paths;
		int current = 0;
		boolean show = false;
		Bitmap bmImg;

		public DownloadFile(String paths) {

			this.paths = paths;
		}

		@SuppressLint({ "SdCardPath", "NewApi" })
		@TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
		@Override
		protected String doInBackground(String... sUrl) {
			String storagePath;
			String fpath;
			try {
				storagePath = context.getExternalFilesDir(null)
						+ "/KPMGIndia/Image/Article";
				fpath = getFileName(paths);
			} catch (Exception e) {
				GlobalData.printError("", e);
				return null;
			}
			try {
				File folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia");
				if (!folder.exists()) {
					folder.mkdir();
				}

				File folder1 = new File(context.getExternalFilesDir(null)
						+ "/KPMGIndia/Article");
				if (!folder1.exists()) {
					folder1.mkdir();
				}
				File folder2 = new File(context.getExternalFilesDir(null)
						+ "/KPMGIndia/Image/Article");
				if (!folder2.exists()) {
					folder2.mkdirs();

				}
				storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/Image/Article"; 
			}

			catch (Exception e) {

			}
			try {
				try {
					File f = new File(storagePath + "/" + fpath);

					if (f.exists()) {

						// Rechecks the cache on the worker thread and decodes the file directly
						// when it is present.
						Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());

						// post runs setImageBitmap on the UI thread, since view changes cannot be
						// made from doInBackground.
						ThoughtLeadershipImageDownload.this.post(() -> setImageBitmap(myBitmap));
					}

					else {
						URL url = new URL(sUrl[0]);
						URLConnection connection = url.openConnection();
						connection.setDoInput(true);
						connection.connect();
						int fileLength = connection.getContentLength();
						InputStream input = new BufferedInputStream(url.openStream());

						OutputStream output = new FileOutputStream(storagePath + "/"
								+ fpath);
						// Copies 512 bytes at a time; progress is the percent of the reported
						// content length, e.g. 1024 of 2048 bytes gives 50.
						byte data[] = new byte[512];
						long total = 0;
						int count;
						while ((count = input.read(data)) != -1) {
							total += count;
							publishProgress((int) (total * 100 / fileLength));
							output.write(data, 0, count);
						}
						bmImg = BitmapFactory.decodeStream(connection.getInputStream());
						output.flush();
						output.close();
						input.close();
						// Decodes from the saved file rather than the network stream, so the
						// displayed bitmap matches what is cached.
						Bitmap myBitmap = BitmapFactory
								.decodeFile(f.getAbsolutePath());
						ThoughtLeadershipImageDownload.this.post(() -> setImageBitmap(myBitmap));
					}
				} catch (Exception e) {
					// Removes a partly written or unreadable file so the exists check does not
					// treat it as a cached image later.
					new File(storagePath + "/" + fpath).delete();

					GlobalData.printError("", e);
				}

			} catch (Exception e) {

				GlobalData.printError("", e);
			}

			// The result is always null; the image is posted to the UI thread from doInBackground.
			return null;

		}

	}

}
