package co.classplus.app.data.model.grow.videos;

import java.io.Serializable;

/** A text variable of a video template: its key, title, length limits and text. */
public class Variable implements Serializable {
    private String key;
    private String fieldTitle;
    private int minCharacters;
    private int maxCharacters;
    private String preFilledText = "";

    public String getKey() { return key; }

    public String getFieldTitle() { return fieldTitle; }

    public int getMinCharacters() { return minCharacters; }

    public int getMaxCharacters() { return maxCharacters; }

    public String getPreFilledText() { return preFilledText; }

    public void setPreFilledText(String preFilledText) { this.preFilledText = preFilledText; }
}
