package com.ixtadex.aicn.Classes;

/**
 * One person of a reservation: the form's values, by the form's field codes 1 to 10, and the
 * time's id, start and end.
 */
public class EventOption {
    public final String eventId;
    public final String start;
    public final String end;
    public final String[] fields;
    public final String remarks;

    public EventOption(String eventId, String start, String end, String[] fields, String remarks) {
        this.eventId = eventId;
        this.start = start;
        this.end = end;
        this.fields = fields;
        this.remarks = remarks;
    }
}
