package co.classplus.app.data.model.chatV2.filters;

public class FiltersData {}
