// Stand-in for ML Kit's shared model store.
package core;

public final class ModelStore {
}
