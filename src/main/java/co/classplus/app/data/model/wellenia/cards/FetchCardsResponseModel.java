/*
 * Gson target for the feed answer, nested as data, then withAuth, then cards to match the JSON.
 * Each getter returns null when its level is missing from the answer, so callers check every level
 * before reaching the WelleNiaModel list.
 */
package co.classplus.app.data.model.wellenia.cards;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// The card feed of a tab: data.withAuth.cards
public class FetchCardsResponseModel {
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("withAuth")
        private WithAuth withAuth;

        public WithAuth getWithAuth() { return withAuth; }
    }

    public static class WithAuth {
        @SerializedName("cards")
        private ArrayList<WelleNiaModel> cards;

        public ArrayList<WelleNiaModel> getCards() { return cards; }
    }
}
