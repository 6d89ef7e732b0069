/*
 * Before each test, starts the StubServer and a fresh app, leaving the home screen in home; stops
 * the server after each test.
 */
package com.ralvavel.kpmgindia;

import org.junit.After;
import org.junit.Before;

/**
 * Tests that begin on the home screen after a start against the sample feeds.
 */
public abstract class StartedApp {

	HomeCategory home;

	@Before
	public void start() throws Exception {
		Host.startServer();
		home = Host.start();
	}

	@After
	public void stopServer() {
		Host.server.stop();
	}
}
