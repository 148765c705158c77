package cn.com.pritalor.livenews;

import android.widget.TabHost;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric never loads com.sun.* into its sandbox, so com.sun.bfinal would link against Android
 * classes outside it: this runner loads that package into the sandbox too.
 */
public class AppRunner extends RobolectricTestRunner {

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {

			@Override
			public boolean shouldAcquire(String name) {
				return name.startsWith("com.sun.bfinal.") || super.shouldAcquire(name);
			}
		};
	}

	/**
	 * Robolectric's own shadows of TabHost and TabSpec fake addTab; these empty ones let the real
	 * TabHost run (robolectric.properties lists them).
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
