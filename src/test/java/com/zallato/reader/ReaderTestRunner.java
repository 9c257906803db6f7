package com.zallato.reader;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for every test class: android-all holds old org.apache.http stubs, so the
 * sandbox is told to take those classes from httpclient instead. The stub server stays outside the
 * sandbox too, so one server serves every sandbox of the run. TabHost runs as itself: Robolectric's
 * shadow of it adds the tab buttons to the host and never shows a tab's content.
 */
public class ReaderTestRunner extends RobolectricTestRunner {

	public ReaderTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquirePackage("com.zallato.stubserver.")
				.doNotInstrumentClass("android.widget.TabHost")
				.doNotInstrumentClass("android.widget.TabHost$TabSpec")
				.build();
	}
}
