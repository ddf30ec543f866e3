/*
 * Holds a customer-feedback model whose only content is a list of option strings.
 */
package co.classplus.app.data.model.feedback;

import java.util.ArrayList;

public class CustomerFeedbackResponseModel {
    private CustomerFeedbackModel customerFeedbackModel;

    public CustomerFeedbackModel getCustomerFeedbackModel() { return customerFeedbackModel; }

    public void setCustomerFeedbackModel(CustomerFeedbackModel customerFeedbackModel) { this.customerFeedbackModel = customerFeedbackModel; }

    public static class CustomerFeedbackModel {
        /**
         * No initializer or setter, so getOptions returns null unless the field is filled
         * reflectively; check it before iterating.
         */
        private ArrayList<String> options;
    
        public ArrayList<String> getOptions() { return options; }
    }
}
