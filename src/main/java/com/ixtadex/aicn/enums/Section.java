package com.ixtadex.aicn.enums;

/**
 * The app's sections. The id is the one used in the data file's section list.
 */
public enum Section {
    Start(0), Destinations(1), Facilities(2), Welcome(3), Activities(4), Events(5), Ordering(6), MessageBoard(7),
    BulletinBoard(8), Editoo(9), Animatie(10), Plans(11), Variable(12), Camera(13), VideoImpression(14), Complaints(15);

    public final int id;

    Section(int id) {
        this.id = id;
    }

    /**
     * An unknown id gives Start, which adds nothing anywhere.
     */
    public static Section fromId(int id) {
        for (Section section : values()) {
            if (section.id == id) return section;
        }
        return Start;
    }
}
