/*
 * Copies every asset under the categoryimages asset folder into KPMGIndia/Image/Index inside the
 * app's external files directory. setImages lists the asset folder and hands each name to
 * getImage. getImage builds the target directories, skips names already on disk and streams the
 * rest through copyFile. A failure on one file is swallowed, so the remaining files are still
 * tried.
 */
package com.ralvavel.kpmgindia;

import android.content.Context;
import android.content.res.AssetManager;

import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CategoryImages {

	public Context context;

	/**
	 * The context supplies both the asset manager and the external files directory, so it must
	 * stay valid while setImages runs.
	 */
	public CategoryImages(Context c) {

		this.context = c;
	}

	public void setImages() {

		AssetManager assetManager = context.getAssets();
		String[] files = null;

		try {

			files = assetManager.list("categoryimages");

		} catch (IOException e) {

			e.printStackTrace();
		}

		try {
			for (String fileName : files) {
				try {
					getImage(fileName);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true only when the image was already on disk; a fresh copy and a failed copy both
	 * return false.
	 */
	public boolean getImage(String fileName) {

		boolean alreadyOnDisk = false;
		String storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/Image/Index";
		try {
			// mkdir creates a single level, so the three folders are made parent first; skipping a
			// level would make the next mkdir fail.
			File folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia");
			if (!folder.exists()) {
				folder.mkdir();
			}

			folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia/Image");
			if (!folder.exists()) {
				folder.mkdir();
			}

			folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia/Image/Index");
			if (!folder.exists()) {
				folder.mkdir();
			}

			storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/Image/Index";
		} catch (Exception er) {

		}

		try {

			File f = new File(storagePath + "/" + fileName);

			if (f.exists()) {
				alreadyOnDisk = true;
			} else {
				try {

					InputStream in = null;
					OutputStream out = null;

					in = context.getAssets().open("categoryimages" + File.separator + fileName);
					out = new FileOutputStream(storagePath + File.separator + fileName);

					copyFile(in, out);

					in = new BufferedInputStream(in);
					out = new BufferedOutputStream(out);

				} catch (Exception e) {
					// A copy that failed part way is not kept as the image.
					new File(storagePath + File.separator + fileName).delete();
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			GlobalData.printError("", e);
		}

		return alreadyOnDisk;
	}

	/**
	 * Copies in 1 KB chunks until read returns -1, then closes both streams, also on failure.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {

		byte[] buffer = new byte[1024];
		int read;

		try (in; out) {
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
	}

}
