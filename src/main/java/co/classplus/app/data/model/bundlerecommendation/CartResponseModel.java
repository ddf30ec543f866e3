/*
 * Wraps the cart's DataCart under data, which setData can replace.
 */
package co.classplus.app.data.model.bundlerecommendation;

public class CartResponseModel {
    private DataCart data;

    public DataCart getData() { return data; }

    public void setData(DataCart data) { this.data = data; }
}
