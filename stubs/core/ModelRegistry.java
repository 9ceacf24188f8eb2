// Stand-in for ML Kit's remote-model registry.
package core;

public final class ModelRegistry {
}
