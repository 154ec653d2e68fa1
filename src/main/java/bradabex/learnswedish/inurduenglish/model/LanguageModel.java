/*
 * Holds either one phrase in English, Urdu and Swedish, or one category entry. Each constructor
 * fills only its own fields, so the fields it leaves out stay null, or 0 for id.
 */
package bradabex.learnswedish.inurduenglish.model;

public class LanguageModel {
    int id;
    String englishData;
    String urduData;

    /**
     * Phrase form: id stays 0 and category stays null, so getCategory returns null on objects
     * built this way.
     */
    public LanguageModel(String englishData, String urduData, String swedishData) {
        this.englishData = englishData;
        this.urduData = urduData;
        this.swedishData = swedishData;
    }

    String swedishData;
    String category;

    /**
     * Category form with a known id; the three language texts stay null.
     */
    public LanguageModel( int id,String category) {
        this.id=id;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public String getEnglishData() {
        return englishData;
    }

    public void setEnglishData(String englishData) {
        this.englishData = englishData;
    }

    public String getUrduData() {
        return urduData;
    }

    public void setUrduData(String urduData) {
        this.urduData = urduData;
    }

    public String getSwedishData() {
        return swedishData;
    }

    public void setSwedishData(String swedishData) {
        this.swedishData = swedishData;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Same as the two-argument category constructor, but id stays 0.
     */
    public LanguageModel(String category) {
        this.category = category;
    }
}
