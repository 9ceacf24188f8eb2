// Stand-in for ML Kit's remote model (a language pair model named "xx_yy").
package remote;

public final class ModelSpec {
    public final String name;
    public final String language;

    public ModelSpec(String name, String language) {
        this.name = name;
        this.language = language;
    }

    public String getName() {
        return name;
    }
}
