// Stand-in for ML Kit's model paths of one language.
package app.translate;

import core.ModelStore;

public final class ModelPaths {
    public static final Object LOCK = new Object();

    public final ModelStore store;
    public final String language;

    public ModelPaths(ModelStore store, String language) {
        this.store = store;
        this.language = language;
    }
}
