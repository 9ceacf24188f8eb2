// Stand-in for Remote Config's ConfigContainer (R8 name): e personalization metadata, b configs.
package U2;

import org.json.JSONObject;

public final class g_2 {
    public final JSONObject e = new JSONObject();
    public final JSONObject b = new JSONObject();
}
