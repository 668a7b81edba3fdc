/*
 * Holds one story as an id, a name, its content and two int flags for favourite and read. Three
 * constructors fill different subsets of these fields, and every field can be changed later
 * through its setter.
 */
package com.mellania.moralshortstoriesinEnglish.model;

public class Moral {
    /**
     * Plain ints holding whatever value is passed in, with no range check; a constructor that
     * skips them leaves both at 0.
     */
    private int is_fav;
    private int is_read;
    private String story_content;
    private String story_id;
    private String story_name;

    /**
     * Leaves story_id null, so callers using this form must set the id later or handle a null
     * getStory_id.
     */
    public Moral(String story_name, String story_content, int is_fav, int is_read) {
        this.story_name = story_name;
        this.story_content = story_content;
        this.is_fav = is_fav;
        this.is_read = is_read;
    }

    /**
     * Leaves is_fav and is_read at their default of 0.
     */
    public Moral(String story_id, String story_name, String story_content) {
        this.story_id = story_id;
        this.story_name = story_name;
        this.story_content = story_content;
    }

    public Moral(String story_id, String story_name, String story_content, int is_fav, int is_read) {
        this.story_id = story_id;
        this.story_name = story_name;
        this.story_content = story_content;
        this.is_fav = is_fav;
        this.is_read = is_read;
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

    public String getStory_id() {
        return this.story_id;
    }

    public String getStory_name() {
        return this.story_name;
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

    public void setStory_id(String story_id) {
        this.story_id = story_id;
    }

    public void setStory_name(String story_name) {
        this.story_name = story_name;
    }
}
