package bradabex.learnswedish.inurduenglish.model;

/**
 * Each constructor fills a different subset of fields, and the rest keep their defaults (0 or
 * null).
 */
public class LanguageModel {
    int id;
    String englisData;
    String urduData;

    /**
     * Phrase row: id stays 0 and category null.
     */
    public LanguageModel(String englisData, String urduData, String germanData) {
        this.englisData = englisData;
        this.urduData = urduData;
        this.germanData = germanData;
    }

    String germanData;
    String category;

    /**
     * Category row with its id; the phrase texts stay null.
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

    public String getEnglisData() {
        return englisData;
    }

    public void setEnglisData(String englisData) {
        this.englisData = englisData;
    }

    public String getUrduData() {
        return urduData;
    }

    public void setUrduData(String urduData) {
        this.urduData = urduData;
    }

    public String getGermanData() {
        return germanData;
    }

    public void setGermanData(String germanData) {
        this.germanData = germanData;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Category only; id stays 0.
     */
    public LanguageModel(String category) {
        this.category = category;
    }
}
