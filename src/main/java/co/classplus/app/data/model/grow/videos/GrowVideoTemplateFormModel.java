/*
 * Wraps a template form under data. Its variables list starts empty, so getVariables returns no
 * null unless the field is overwritten reflectively.
 */
package co.classplus.app.data.model.grow.videos;

import java.util.ArrayList;

public class GrowVideoTemplateFormModel {
    private TemplateForm data;

    public TemplateForm getData() { return data; }

    public static class TemplateForm {
        private ArrayList<Variable> variables = new ArrayList<>();

        public ArrayList<Variable> getVariables() { return variables; }
    }
}
