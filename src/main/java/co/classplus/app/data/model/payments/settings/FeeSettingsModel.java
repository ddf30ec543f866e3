/*
 * Gson reads the settings under the key feeSettings: an id, the tax as a float and ezEMIAvailable
 * as an int. The setter lets code replace the whole settings object, while FeeSettings itself
 * stays read-only.
 */
package co.classplus.app.data.model.payments.settings;

public class FeeSettingsModel {
    private FeeSettings feeSettings;

    public FeeSettings getFeeSettings() { return feeSettings; }

    public void setFeeSettings(FeeSettings feeSettings) { this.feeSettings = feeSettings; }

    public static class FeeSettings {
        private int id;
        private float tax;
        private int ezEMIAvailable;

        public int getId() { return id; }

        public float getTax() { return tax; }

        public int getEzEMIAvailable() { return ezEMIAvailable; }
    }
}
