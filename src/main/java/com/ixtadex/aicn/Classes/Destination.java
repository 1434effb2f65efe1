/*
 * A destination's id, name, first image address (null when it has none) and person count, built by
 * AppData.getDestinations.
 */
package com.ixtadex.aicn.Classes;

public class Destination {
    public final int id;
    public final String name;
    public final String image;
    public final int persons;

    public Destination(int id, String name, String image, int persons) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.persons = persons;
    }
}
