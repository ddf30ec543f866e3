package co.classplus.app.data.model.batchV2;

public class BatchesListingModel {}
