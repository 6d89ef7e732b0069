/*
 * Starts the StubServer and the app as the launcher would, then prints the home screen's title and
 * group titles. It then lays the window out at 480 by 800 pixels, draws it into a bitmap, and
 * writes it as a PNG to the screenshot property's file, by default target/home.png.
 */
package com.ralvavel.kpmgindia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stub server and the app in Robolectric, started as the
 * launcher icon starts it. Prints what the home screen shows and saves a screenshot of it.
 * Not a test; settings: -Dfeeds=<folder>, -Dscreenshot=<png file>.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Host.startServer();
		System.out.println("Feeds: " + System.getProperty("feeds") + ", stub server on port " + Host.server.port());
		try {
			HomeCategory home = Host.start();
			System.out.println("Home screen, " + home.getTitle() + ":");
			for (String title : Host.groups(home)) {
				System.out.println("  " + title);
			}
			View screen = home.getWindow().getDecorView();
			// The decor view has not been laid out for any real screen, so it is measured and laid
			// out at exactly the bitmap's size before drawing.
			screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, 480, 800);
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			String file = System.getProperty("screenshot", "target/home.png");
			try (OutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + file);
		} finally {
			Host.server.stop();
		}
	}
}
