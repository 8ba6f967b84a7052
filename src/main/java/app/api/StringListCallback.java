/*
 * Callback that hands a list of strings to one method.
 */
package app.api;

import java.util.List;

public interface StringListCallback {
    void onResult(List<String> v);
}
