package ru.mitenia.autometrica.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.BackendServer;

/**
 * Robolectric runner for the tests and the start command that reach the stand-in backend: starts
 * it once per JVM, before any app is created, and points the program at it through the
 * autometrica.server setting. The backend and this package stay outside Robolectric's sandbox, so
 * tests and the program see the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static BackendServer backend;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        backend();
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Set again each time: a test with a server of its own may have cleared it.
        System.setProperty("autometrica.server", backend.url());
        return backend;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("ru.mitenia.autometrica.host")
                .build();
    }
}
