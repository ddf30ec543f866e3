/*
 * The card uses public fields that Gson fills and callers read directly, with no getters. Info and
 * Footer are static nested classes, so each can be made without a card.
 */
package co.classplus.app.data.model.peerchallenge;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.wellenia.CTAModel;

/** A scoreboard card: two infos, a background, an action and a footer link. */
public class ScoreBoardCard {
    public Info info;
    public Info info2;
    public String backgroundUrl;
    public CTAModel cta;
    public Footer footer;

    /**
     * The same type backs both info and info2; any of its fields may be null when its key is
     * absent.
     */
    public static class Info {
        public String icon;
        public String heading;
        public String subHeading;
    }

    /**
     * The footer carries its own deeplink, separate from the card's cta.
     */
    public static class Footer {
        public String leftIcon;
        public String rightIcon;
        public String text;
        public String textColor;
        public DeeplinkModel deeplink;
    }
}
