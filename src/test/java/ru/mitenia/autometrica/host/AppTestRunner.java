package ru.mitenia.autometrica.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import backend.BackendServer;

/**
 * Robolectric runner for the tests and the start command that reach the stand-in backend: starts
 * it once per JVM, before any app is created, and points the program at it through the
 * autometrica.server setting. The backend and this package stay outside Robolectric's sandbox, so
 * tests and the program see the same server. Each test gets a new App, as a new process would, so
 * the previous test's process ends (Device.endProcess) before the App of the next test starts.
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
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("ru.mitenia.autometrica.Device")
                .getMethod("endProcess").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("ru.mitenia.autometrica.host")
                // Sandboxes are reused by configuration, and packages are not part of that key: a
                // class is, so a sandbox of the plain runner (which holds its own copy of these
                // packages) is never reused here.
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
