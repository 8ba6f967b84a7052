/*
 * Callback that hands a list of File objects to one method.
 */
package app.api;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    void onResult(List<File> files);
}
