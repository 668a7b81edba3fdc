/*
 * Holds one story as its own id, a category id, a name, its content, a moral text and two int
 * flags. The single constructor fills all seven fields. Every field can be replaced later through
 * its setter, and nothing checks that cat_id matches any category.
 */
package com.mellania.moralshortstoriesinEnglish.model;

public class Story {
    private String cat_id;
    private String id;
    /**
     * Stored as given, with no range check; the constructor requires both flags, so there is no
     * implicit 0 default here.
     */
    private int is_fav;
    private int is_read;
    private String story_content;
    private String story_moral;
    private String story_name;

    /**
     * The order is id, cat_id, story_name, story_content, story_moral, is_fav, is_read. Five
     * adjacent strings mean a misordered call compiles and quietly mixes up the text fields.
     */
    public Story(String id, String cat_id, String story_name, String story_content, String story_moral, int is_fav, int is_read) {
        this.id = id;
        this.cat_id = cat_id;
        this.story_name = story_name;
        this.story_content = story_content;
        this.story_moral = story_moral;
        this.is_fav = is_fav;
        this.is_read = is_read;
    }

    public String getCat_id() {
        return this.cat_id;
    }

    public String getId() {
        return this.id;
    }

    public int getIs_fav() {
        return this.is_fav;
    }

    public int getIs_read() {
        return this.is_read;
    }

    public String getStory_content() {
        return this.story_content;
    }

    public String getStory_moral() {
        return this.story_moral;
    }

    public String getStory_name() {
        return this.story_name;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setStory_content(String story_content) {
        this.story_content = story_content;
    }

    public void setStory_moral(String story_moral) {
        this.story_moral = story_moral;
    }

    public void setStory_name(String story_name) {
        this.story_name = story_name;
    }
}
