// Part of the API server stand-in: the home tab's card feed (graph-api). The feed query answers the tab's cards, each
// with its type and its own query; a card's query answers that card's data (heading, description, see-all link and
// items, each with a deeplink). Known by what the query asks for. A card set to fail answers 500 once. The category
// card's sub-category pick is saved here.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class HomeCardsRoutes {
    public static final String HOME_QUERY = "{ withAuth { cards(screen: \"SCREEN_HOME\") { type { name } query cacheKey } } }";
    // one card of each type that the home feed loads by its own query
    public static final List<String> TYPES = List.of("TEXT_LIST", "BANNER_CAROUSEL", "INFO_1", "SHARE", "SHARE_APP_NEW",
            "STAGGERED_TEXT", "FEEDBACK_CONTENT_RATING", "FEEDBACK_STAR", "COURSE_LISTING_FILTER_SORT_1", "CONTINUE", "FIXED",
            "LISTING_WITHOUT_FILTER_SORT", "FOCUS_CONTENT", "LISTING_VIDEOS", "LIVE", "UPCOMING_LIVE_CLASSES",
            "COURSE_IMAGE_CAROUSEL_NEW", "ACTION_CAROUSEL", "CAROUSEL_EVENTS", "CAROUSEL_CARDS_WITH_TEXT_1",
            "CAROUSEL_CARDS_WITH_TEXT_3", "PAYMENT_CAROUSEL_CARDS", "EZ_CREDIT", "EMPTY_RESOURCE", "PURCHASE_COURSE_DESIGN_CARD",
            "WEB_VIEW", "GAMES_LISTING", "ONBOARDING_PROGESS", "CONTENT_CAROUSEL", "COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG",
            "STATS", "STATS_TILES_CARD", "SIMPLE_CTA_HEADING", "JW_INLINE_LIST", "MYSCHEDULE_CARD", "COURSE_IMAGE_CAROUSEL_V2",
            "CAROUSEL_CATEGORIES_CARD", "SAFETY_NET_CARD");
    private static final Pattern CARD = Pattern.compile("card\\(type: \"(\\w+)\"\\)");
    private final ApiServer server;
    // the cards' feeds by screen, the card types that fail their next load, and each type's (and feed's) loads so far
    public final Map<String, List<String>> feeds = new HashMap<>();
    public final Set<String> failOnce = new HashSet<>();
    public final Map<String, Integer> loads = new HashMap<>();
    // the sub-categories picked on the category card
    public final List<Integer> subCategoryIds = new ArrayList<>();

    HomeCardsRoutes(ApiServer server) {
        this.server = server;
        feeds.put("SCREEN_HOME", TYPES);
        List<Map<String, String>> tabs = server.store.tabs;
        for (int i = 0; i < tabs.size(); i++) {
            if ("HOME".equals(tabs.get(i).get("type"))) tabs.set(i, Map.of("title", tabs.get(i).get("title"), "type", "HOME", "query", HOME_QUERY));
        }
        server.openRoute("POST", "/cams/graph-api", this::operation);
        server.route("PUT", "/v2/home/subCategories/update", request -> {
            if (!request.body.has("subCategoryList")) throw new ApiError(400, "subCategoryList is required");
            List<Integer> picked = new ArrayList<>();
            for (JsonElement item : request.body.getAsJsonArray("subCategoryList")) {
                int id = item.getAsJsonObject().get("id").getAsInt();
                if (server.resources.categories.stream().noneMatch(category -> category.id == id && category.parentId != 0)) throw new ApiError(400, "No sub-category with id " + id);
                picked.add(id);
            }
            subCategoryIds.clear();
            subCategoryIds.addAll(picked);
            return ApiServer.message("Sub-categories saved");
        });
    }

    private Object operation(Request request) {
        String query = request.body.has("query") ? request.body.get("query").getAsString() : "";
        Matcher feed = Pattern.compile("cards\\(screen: \"(\\w+)\"\\)").matcher(query);
        Matcher card = CARD.matcher(query);
        if (!feed.find() && !card.find()) return null;
        JsonObject variables = request.body.has("variables") ? request.body.getAsJsonObject("variables") : new JsonObject();
        String token = variables.has("token") ? variables.get("token").getAsString() : null;
        if (!server.store.isSession(token)) throw new ApiError(401, "Your session has expired. Please log in again.");
        if (feed.reset().find()) {
            loads.merge(feed.group(1), 1, Integer::sum);
            return ApiServer.data(Map.of("withAuth", Map.of("cards", cards(feed.group(1)))));
        }
        String type = card.group(1);
        loads.merge(type, 1, Integer::sum);
        if (failOnce.remove(type)) throw new ApiError(500, "The card could not be loaded");
        return ApiServer.data(data(type));
    }

    private List<Map<String, Object>> cards(String screen) {
        List<Map<String, Object>> cards = new ArrayList<>();
        List<String> types = feeds.get(screen);
        if (types == null) throw new ApiError(404, "No cards for " + screen);
        for (String type : types) {
            cards.add(Map.of("type", Map.of("name", type), "query", "{ card(type: \"" + type + "\") { heading items } }", "cacheKey", screen + "_" + type));
        }
        return cards;
    }

    /** A card's data: its heading is its type in words; two items open the store's listing and a course. */
    public static Map<String, Object> data(String type) {
        String heading = type.charAt(0) + type.substring(1).toLowerCase().replace('_', ' ');
        Map<String, Object> data = new HashMap<>();
        data.put("heading", heading);
        data.put("description", "Cards for the home tab");
        data.put("viewAll", Map.of("text", "See all", "deeplink", Map.of("screen", "SCREEN_STORE_LISTING", "paramOne", type)));
        data.put("items", List.of(
                Map.of("title", heading + " 1", "deeplink", Map.of("screen", "SCREEN_STORE_LISTING", "paramOne", "1")),
                Map.of("title", heading + " 2", "subtitle", "Course", "deeplink", Map.of("screen", "COURSE_DETAIL", "paramOne", "2"))));
        if (type.equals("FIXED")) data.putAll(Map.of("emblem", Map.of("text", "Renew now"), "bgColor", "#FFF8EC"));
        if (type.equals("SAFETY_NET_CARD")) data.putAll(Map.of("apiKey", "safety-net-key", "nonce", "nonce-1"));
        // the category card: its link lists the categories, its item the sub-categories (a pick saved to paramTwo)
        if (type.equals("CAROUSEL_CATEGORIES_CARD")) data.putAll(Map.of(
                "viewAll", Map.of("text", "Change", "deeplink", Map.of("screen", "SHOW_CATEGORIES", "paramOne", "v2/course/categoryList/get?level=1", "paramTwo", "v2/course/categoryList/update")),
                "items", List.of(Map.of("title", "School", "deeplink", Map.of("paramOne", "v2/course/categoryList/get?level=2", "paramTwo", "v2/home/subCategories/update")))));
        if (type.equals("MYSCHEDULE_CARD")) data.put("yourScheduleCards", List.of(Map.of("title", "Today", "cardQuery", "{ card(type: \"SCHEDULE_DAY\") }")));
        return data;
    }
}
