/*
 * Wraps the bottom tab list and a reviewer flag in a data holder that setData can replace. Each
 * tab carries a title, a type string and a card query.
 */
package co.classplus.app.data.model.tabs;

import java.util.ArrayList;

public class BottomTabsResponse {
    private BottomTabsData data;

    public BottomTabsData getData() { return data; }

    public void setData(BottomTabsData data) { this.data = data; }

    public static class BottomTabsData {
        /**
         * A boxed Integer, so it is null when never set, and unboxing it to int would throw.
         */
        private Integer isReviewer;
        private ArrayList<BottomTab> tabs = new ArrayList<>();
    
        public Integer getIsReviewer() { return isReviewer; }
    
        public ArrayList<BottomTab> getTabs() { return tabs; }
    }
    
    public static class BottomTab {
        private String title;
        private String type;
    
        public String getTitle() { return title; }
    
        public String getType() { return type; }

        // Home cards: the card feed query of a tab that shows cards
        private String query;

        public String getQuery() { return query; }
    }
}
