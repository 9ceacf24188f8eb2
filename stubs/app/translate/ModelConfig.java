// Stand-in for ML Kit's model configuration (unused by the factory).
package app.translate;

public final class ModelConfig {
}
