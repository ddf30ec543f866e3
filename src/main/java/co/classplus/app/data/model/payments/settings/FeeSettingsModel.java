package co.classplus.app.data.model.payments.settings;

public class FeeSettingsModel {
    private FeeSettings feeSettings;

    public FeeSettings getFeeSettings() { return feeSettings; }

    public void setFeeSettings(FeeSettings feeSettings) { this.feeSettings = feeSettings; }

    public static class FeeSettings {
        private float tax;
    
        public float getTax() { return tax; }
    }
}
