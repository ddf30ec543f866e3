// Part of the API server stand-in: the tutor's fee structures and settings (tax, ezEMI) and the students' fee
// records with their instalments: created for several students at once from a structure (a student who already
// has a record of that structure is left out and named in the answer), fetched, updated and deleted.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Request;

public class FeeRoutes {
    public final Map<Integer, String> students = new LinkedHashMap<>();
    public final List<Map<String, Object>> structures = new ArrayList<>();
    public final Map<Integer, Record> records = new LinkedHashMap<>();
    public final Map<String, Object> settings = new HashMap<>(Map.of("id", 1, "tax", 18f, "ezEMIAvailable", 0));
    private int nextId = 1;

    public static class Student {
        public int studentId;
        public String name;
    }

    public static class Instalment {
        public int id;
        public double instalmentAmount;
        public String dueDate;
        public String remarks;
        public int isActive = 1;
        public int ezEMIActive;
        public int isPaid;
    }

    public static class Record {
        public int id;
        public int structureId;
        public String name;
        public Student student = new Student();
        public int handlingFeePayerType;
        public int taxType;
        public double discount;
        public double amount;
        public double amountPaid;
        public String dateOfJoining;
        public List<Instalment> instalments = new ArrayList<>();
    }

    FeeRoutes(ApiServer server) {
        server.route("GET", "/fees/structure", request -> Map.of("structures", structures));
        server.route("GET", "/fees/settings", request -> Map.of("feeSettings", settings));
        server.route("PATCH", "/fees/settings", this::updateSettings);
        server.route("POST", "/fees/record", this::createRecords);
        server.route("GET", "/fees/record/(\\d+)", request -> Map.of("feeRecord", record(request.path.group(1))));
        server.route("PATCH", "/fees/record", this::updateRecord);
        server.route("DELETE", "/fees/record/(\\d+)", request -> {
            records.remove(record(request.path.group(1)).id);
            return ApiServer.message("Fee record deleted");
        });
        students.put(201, "Ravi Kumar");
        students.put(202, "Priya Shah");
        students.put(203, "Aman Gupta");
        // Tax type 2: fees exclude tax; 1: fees include it
        structures.add(Map.of("id", 1, "name", "Annual fee", "amount", 12000, "taxType", 2,
                "instalments", List.of(Map.of("instalmentAmount", 6000, "dueDate", "2024-04-10"), Map.of("instalmentAmount", 6000, "dueDate", "2024-10-10"))));
        structures.add(Map.of("id", 2, "name", "Monthly tuition", "amount", 1500, "taxType", 1,
                "instalments", List.of(Map.of("instalmentAmount", 1500, "dueDate", "2024-05-01"))));
        JsonObject seed = new JsonObject();
        seed.addProperty("instalmentAmount", 6000);
        seed.addProperty("dueDate", "2024-04-10");
        seed.addProperty("isPaid", 1);
        Record record = newRecord(1, 201);
        setInstalment(record, new Instalment(), seed);
        seed.addProperty("dueDate", "2024-10-10");
        seed.addProperty("isPaid", 0);
        setInstalment(record, new Instalment(), seed);
        record.amount = 12000;
        record.amountPaid = 6000;
    }

    private Object updateSettings(Request request) {
        if (request.body.get("id").getAsInt() != (int) settings.get("id")) throw new ApiError(404, "There are no such fee settings");
        int available = request.body.get("ezEMIAvailable").getAsInt();
        if (available != 0 && available != 1) throw new ApiError(400, "ezEMIAvailable is 0 or 1");
        settings.put("ezEMIAvailable", available);
        return ApiServer.message("Settings updated");
    }

    private synchronized Object createRecords(Request request) {
        JsonObject body = request.body;
        int structureId = body.get("structureId").getAsInt();
        if (structures.stream().noneMatch(structure -> structure.get("id").equals(structureId))) throw new ApiError(404, "There is no fee structure " + structureId);
        if (body.getAsJsonArray("studentId").size() == 0) throw new ApiError(400, "Select the students");
        List<String> skipped = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("studentId")) {
            int studentId = id.getAsInt();
            if (!students.containsKey(studentId)) throw new ApiError(404, "There is no student " + studentId);
            if (records.values().stream().anyMatch(r -> r.structureId == structureId && r.student.studentId == studentId)) {
                skipped.add(students.get(studentId));
                continue;
            }
            Record record = newRecord(structureId, studentId);
            record.name = body.get("name").getAsString();
            record.dateOfJoining = body.get("dateOfJoining").getAsString();
            update(record, body);
        }
        Map<String, Object> data = new HashMap<>();
        if (!skipped.isEmpty()) data.put("feeRecordDto", Map.of("message", String.join(", ", skipped) + " already had this fee record"));
        return ApiServer.data(data);
    }

    private synchronized Object updateRecord(Request request) {
        update(record(request.body.get("id").getAsString()), request.body);
        return ApiServer.message("Fee record updated");
    }

    private Record newRecord(int structureId, int studentId) {
        Record record = new Record();
        record.id = nextId++;
        record.structureId = structureId;
        record.name = (String) structures.get(structureId - 1).get("name");
        record.taxType = (int) structures.get(structureId - 1).get("taxType");
        record.student.studentId = studentId;
        record.student.name = students.get(studentId);
        records.put(record.id, record);
        return record;
    }

    // Discount, amount and the instalments as the body lists them: one with an id is a stored one, changed
    private void update(Record record, JsonObject body) {
        if (body.get("amount").getAsDouble() < 0 || body.get("discount").getAsDouble() < 0) throw new ApiError(400, "Amounts cannot be negative");
        List<Instalment> instalments = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("instalments")) {
            JsonObject json = element.getAsJsonObject();
            Instalment instalment = json.has("id") ? record.instalments.stream().filter(i -> i.id == json.get("id").getAsInt()).findFirst()
                    .orElseThrow(() -> new ApiError(404, "There is no instalment " + json.get("id"))) : new Instalment();
            instalments.add(instalment);
            setInstalment(null, instalment, json);
        }
        record.instalments = instalments;
        record.discount = body.get("discount").getAsDouble();
        record.amount = body.get("amount").getAsDouble();
        record.handlingFeePayerType = body.get("handlingFeePayerType").getAsInt();
        record.amountPaid = instalments.stream().filter(i -> i.isPaid == 1).mapToDouble(i -> i.instalmentAmount).sum();
    }

    private void setInstalment(Record record, Instalment instalment, JsonObject json) {
        if (instalment.id == 0) instalment.id = nextId++;
        instalment.instalmentAmount = json.get("instalmentAmount").getAsDouble();
        instalment.dueDate = json.get("dueDate").getAsString();
        instalment.remarks = json.has("remarks") ? json.get("remarks").getAsString() : null;
        if (json.has("isActive")) instalment.isActive = json.get("isActive").getAsInt();
        if (json.has("ezEMIActive")) instalment.ezEMIActive = json.get("ezEMIActive").getAsInt();
        if (json.has("isPaid")) instalment.isPaid = json.get("isPaid").getAsInt();
        if (record != null) record.instalments.add(instalment);
    }

    private Record record(String id) {
        Record record = records.get(Integer.parseInt(id));
        if (record == null) throw new ApiError(404, "There is no fee record " + id);
        return record;
    }
}
