/*
 * Has a single method, so callers can pass a lambda, as the tests do.
 */
package unnamed;

/**
 * What runs after an interstitial closes, or at once when no ad is loaded.
 */
public interface ActionCallback {
    void run();
}
