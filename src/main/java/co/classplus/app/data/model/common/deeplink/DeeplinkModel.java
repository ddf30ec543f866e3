/*
 * Holds where a deeplink leads: a screen, three optional string parameters, a Gson JsonObject of
 * extra variables and the click source. Every member is a plain getter or setter with no checks,
 * so any field is null until something sets it.
 */
package co.classplus.app.data.model.common.deeplink;

import com.google.gson.JsonObject;

public class DeeplinkModel {
    private String screen;
    private String paramOne;
    private String paramTwo;
    private String paramThree;
    /**
     * Kept as a raw JsonObject with no fixed keys, so readers look values up by name and get null
     * for a missing key; the field itself may also be null.
     */
    private JsonObject variables;

    public String getScreen() { return screen; }

    public void setScreen(String screen) { this.screen = screen; }

    public String getParamOne() { return paramOne; }

    public void setParamOne(String paramOne) { this.paramOne = paramOne; }

    public String getParamTwo() { return paramTwo; }

    public void setParamTwo(String paramTwo) { this.paramTwo = paramTwo; }

    public String getParamThree() { return paramThree; }

    public void setParamThree(String paramThree) { this.paramThree = paramThree; }

    public JsonObject getVariables() { return variables; }

    public void setVariables(JsonObject variables) { this.variables = variables; }

    // Home cards: where the deeplink was opened from (the search overlay: PARAM_SEARCH)
    private String clickSource;

    public String getClickSource() { return clickSource; }

    public void setClickSource(String clickSource) { this.clickSource = clickSource; }
}
