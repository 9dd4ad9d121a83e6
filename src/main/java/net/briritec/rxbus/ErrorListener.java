/*
 * Callback that receives reported errors; NOOP is a shared instance that ignores them.
 */
package net.briritec.rxbus;

public interface ErrorListener {

    ErrorListener NOOP = new ErrorListener() {
        @Override
        public void onError(Throwable error) {

        }
    };

    void onError(Throwable error);
}
