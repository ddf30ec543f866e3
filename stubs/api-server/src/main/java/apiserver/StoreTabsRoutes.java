// Part of the API server stand-in: the dynamic store's tabs (graph-api), each a card feed that HomeCardsRoutes answers
// by its screen. Known by what the query asks for. Set to fail, the tabs answer 500 once.
package apiserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class StoreTabsRoutes {
    public static final String TABS_QUERY = "{ withAuth { storeTabs { name query showSearch tabCategoryId } } }";
    private final ApiServer server;
    public boolean failOnce;

    StoreTabsRoutes(ApiServer server, HomeCardsRoutes homeCards) {
        this.server = server;
        homeCards.feeds.put("SCREEN_STORE_COURSES", List.of("TEXT_LIST", "BANNER_CAROUSEL"));
        homeCards.feeds.put("SCREEN_STORE_TESTS", List.of("LISTING_VIDEOS"));
        server.openRoute("POST", "/cams/graph-api", this::storeTabs);
    }

    private Object storeTabs(Request request) {
        String query = request.body.has("query") ? request.body.get("query").getAsString() : "";
        if (!query.contains("storeTabs")) return null;
        JsonObject variables = request.body.has("variables") ? request.body.getAsJsonObject("variables") : new JsonObject();
        if (!server.store.isSession(variables.has("token") ? variables.get("token").getAsString() : null))
            throw new ApiError(401, "Your session has expired. Please log in again.");
        if (failOnce) {
            failOnce = false;
            throw new ApiError(500, "The store could not be loaded");
        }
        return ApiServer.data(Map.of("withAuth", Map.of("storeTabs", List.of(
                tab("Courses", "SCREEN_STORE_COURSES", true, "1"), tab("Test series", "SCREEN_STORE_TESTS", false, "2")))));
    }

    private static Map<String, Object> tab(String name, String screen, boolean showSearch, String categoryId) {
        return Map.of("name", name, "query", "{ withAuth { cards(screen: \"" + screen + "\") { type { name } query cacheKey } } }",
                "showSearch", showSearch, "tabCategoryId", categoryId);
    }
}
