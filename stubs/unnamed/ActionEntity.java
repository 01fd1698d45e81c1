// Stand-in for DivKit's an action model (id, params) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public final class ActionEntity {
    public final String id;
    public final org.json.JSONObject params;

    public ActionEntity(String id, org.json.JSONObject params) {
        this.id = id;
        this.params = params;
    }
}
