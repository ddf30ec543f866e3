package co.classplus.app.data.model.homework;

/** A homework status that the students list can be filtered by. */
public class StatusFilterModel {
    private final String key;
    private final String value;

    public StatusFilterModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public String getValue() { return value; }
}
