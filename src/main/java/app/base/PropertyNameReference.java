package app.base;

/** The bound reference to a property's name, as n5.j_2 is; saveSettings() reads the key through get(). */
public final class PropertyNameReference extends n5.j_2 {
    public PropertyNameReference(int i, int j, Class cls, Object obj, String str, String str2) {
        super(i, j, cls, obj, str, str2);
    }
}
