// Stand-in for ML Kit's model download helper.
package download;

public final class ModelDownloadHelper {
}
