package co.classplus.app.ui.tutor.couponManagement.couponModels;

/** One error of a graph-api answer. */
public class ErrorModel {
    private String message;

    public String getMessage() { return message; }
}
