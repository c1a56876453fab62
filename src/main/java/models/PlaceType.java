/*
 * Holds one place type's values, fixed in the constructor; the adapter shows and filters by the
 * name and hands the id to its tap listener.
 */
package models;

/**
 * A kind of nearby place. The id is the Google Maps search query, the name is what the list shows.
 */
public class PlaceType {
    private final String id;
    private final String name;
    private final String keyword;

    public PlaceType(String id, String name, String keyword) {
        this.id = id;
        this.name = name;
        this.keyword = keyword;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
