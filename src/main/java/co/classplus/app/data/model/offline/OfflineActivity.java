package co.classplus.app.data.model.offline;

/** One content of an offline-activity answer. */
public class OfflineActivity {
    private ResData outputData;

    public ResData getOutputData() { return outputData; }
}
