// Stand-in for ML Kit's RemoteModelFileManager.
package download;

import app.translate.ModelPaths;
import core.ModelStore;
import remote.ModelSpec;

public final class ModelFileManager {
    public static final Object LOCK = new Object();

    public final ModelStore store;
    public final ModelSpec spec;
    public final ModelDownloadHelper helper;
    public final ModelPaths paths;

    public ModelFileManager(ModelStore store, ModelSpec spec, ModelDownloadHelper helper, ModelPaths paths) {
        this.store = store;
        this.spec = spec;
        this.helper = helper;
        this.paths = paths;
    }
}
