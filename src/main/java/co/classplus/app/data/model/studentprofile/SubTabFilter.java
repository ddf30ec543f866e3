/*
 * Holds one string key, exposed through a getter with no setter.
 */
package co.classplus.app.data.model.studentprofile;

public class SubTabFilter {
    private String key;

    public String getKey() { return key; }
}
