package com.ralvavel.kpmgindia;

import android.app.Activity;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
	static void p(String s, Activity a) {
		System.out.println("PROBE " + s + " -> " + (a == null ? null : a.getClass().getSimpleName()) + " toast=" + ShadowToast.getTextOfLatestToast());
		if (a != null) { ListView l = a.findViewById(R.id.thListView); if (l != null && l.getAdapter() != null) System.out.println("PROBE   rows=" + l.getAdapter().getCount()); }
	}
	@Test
	public void probe() throws Exception {
		Host.startServer();
		HomeCategory home = Host.start();
		ShadowLog.stream = System.out;
		Activity sub = Host.tapGroup(home, "Tax"); p("Tax", sub);
		if (sub != null) { System.out.println("PROBE subgroups " + Host.groups(sub)); Activity list = Host.tapGroup(sub, "Direct Tax"); p("Direct Tax", list);
			if (list != null) { Activity info = Host.tapRow(list, R.id.thListView, 0); p("article", info); } }
		Activity adv = Host.tapGroup(home, "Advisory"); p("Advisory", adv);
		if (adv != null) { Activity info = Host.tapRow(adv, R.id.thListView, 0); p("adv article", info); }
		for (String t : new String[]{"What's New", "Media Room", "India Story", "Insights", "Global outlook", "Careers", "Copyrights and Disclaimer", "About us"}) {
			Activity a = Host.tapGroup(home, t); p(t, a);
			if (t.equals("About us") && a != null) { System.out.println("PROBE subgroups " + Host.groups(a)); for (String s2 : new String[]{"India Leadership Team", "History", "About KPMG"}) p(s2, Host.tapGroup(a, s2)); }
		}
		Host.server.stop();
	}
}
