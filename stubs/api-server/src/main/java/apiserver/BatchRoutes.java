// Part of the API server stand-in: a batch's overview and its weekly classes (the timetable).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

class BatchRoutes {
    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    private final Store store;
    private final ApiServer server;

    BatchRoutes(ApiServer server, Store store) {
        this.store = store;
        this.server = server;
        server.route("GET", "/v2/batches/([^/]+)/overview", request -> ApiServer.data(overview(batch(request.path.group(1)))));
        server.route("GET", "/v2/batch/class", this::classesOfDay);
        server.route("POST", "/v2/batch/class", this::create);
        server.route("PATCH", "/v2/batch/class", this::update);
        server.route("DELETE", "/v2/batch/class/(\\d+)", this::delete);
    }

    private Store.Batch batch(String code) {
        Store.Batch batch = store.batches.get(code);
        if (batch == null) throw new ApiError(404, "No batch with code " + code);
        return batch;
    }

    // The batch with its weekly classes as the timetable holds them (the overview's header shows them), and its live
    // session's card, which may go live as the live credits allow (as the live tab's card)
    private JsonObject overview(Store.Batch batch) {
        List<Store.BatchClass> timings = new ArrayList<>();
        synchronized (store) {
            for (Store.BatchClass batchClass : store.classes) if (batchClass.batchId == batch.batchId) timings.add(batchClass);
        }
        timings.sort(Comparator.comparing((Store.BatchClass batchClass) -> batchClass.day).thenComparing(batchClass -> batchClass.startTime));
        JsonObject overview = new Gson().toJsonTree(batch).getAsJsonObject();
        overview.add("timings", new Gson().toJsonTree(timings));
        if (batch.liveCard == null) return overview;
        Map<String, Object> card = new LinkedHashMap<>(server.live.liveCard(batch.batchId));
        card.putAll(batch.liveCard);
        overview.add("liveCard", new Gson().toJsonTree(card));
        return overview;
    }

    private Object classesOfDay(Request request) {
        int batchId = request.queryInt("batchId");
        int day = request.queryInt("day");
        List<Store.BatchClass> timings = new ArrayList<>();
        synchronized (store) {
            for (Store.BatchClass batchClass : store.classes) {
                if (batchClass.batchId == batchId && batchClass.day == day) timings.add(batchClass);
            }
        }
        timings.sort(Comparator.comparing(batchClass -> batchClass.startTime));
        return ApiServer.data(Map.of("timings", timings));
    }

    private Object create(Request request) {
        int batchId = intOf(request.body, "batchId");
        if (store.batches.values().stream().noneMatch(batch -> batch.batchId == batchId)) throw new ApiError(404, "No such batch");
        int day = dayOf(request.body);
        store.addClass(batchId, day, timeOf(request.body, "startTime"), timeOf(request.body, "endTime"));
        return ApiServer.message("Class added");
    }

    private Object update(Request request) {
        Store.BatchClass batchClass = find(intOf(request.body, "id"));
        int day = dayOf(request.body);
        String start = timeOf(request.body, "startTime"), end = timeOf(request.body, "endTime");
        synchronized (store) {
            batchClass.day = day;
            batchClass.startTime = start;
            batchClass.endTime = end;
        }
        return ApiServer.message("Class updated");
    }

    private Object delete(Request request) {
        Store.BatchClass batchClass = find(Integer.parseInt(request.path.group(1)));
        synchronized (store) {
            store.classes.remove(batchClass);
        }
        return ApiServer.message("Class removed");
    }

    private Store.BatchClass find(int id) {
        synchronized (store) {
            for (Store.BatchClass batchClass : store.classes) if (batchClass.id == id) return batchClass;
        }
        throw new ApiError(404, "No class with id " + id);
    }

    private static int intOf(JsonObject body, String name) {
        if (!body.has(name)) throw new ApiError(400, name + " is required");
        return body.get(name).getAsInt();
    }

    private static int dayOf(JsonObject body) {
        int day = intOf(body, "day");
        if (day < 0 || day > 6) throw new ApiError(400, "day must be 0 (Sunday) to 6");
        return day;
    }

    // Times are "HH:mm"; a class ends after it starts
    private static String timeOf(JsonObject body, String name) {
        String time = body.has(name) ? body.get(name).getAsString() : "";
        if (!TIME.matcher(time).matches()) throw new ApiError(400, name + " must be HH:mm");
        if (name.equals("endTime") && time.compareTo(body.get("startTime").getAsString()) <= 0)
            throw new ApiError(400, "A class must end after it starts");
        return time;
    }
}
