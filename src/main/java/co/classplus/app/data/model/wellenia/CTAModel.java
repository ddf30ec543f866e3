package co.classplus.app.data.model.wellenia;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** A card's action: its text, colour, icon and the deeplink it opens, with a prompt to show first when credits are used up. */
public class CTAModel {
    public String text;
    public String textColor;
    public String color;
    public String icon;
    public DeeplinkModel deeplink;
    public Integer isExistingSession;
    public CreditsExhaustedPrompt creditsExhaustedPrompt;

    public static class CreditsExhaustedPrompt {
        public String title;
        public String message;
        public String buttonText;
    }
}
