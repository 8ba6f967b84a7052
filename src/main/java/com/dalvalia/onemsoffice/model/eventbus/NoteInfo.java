/*
 * Pairs note text with an int position.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class NoteInfo {
    private String note;
    private int pos;

    public NoteInfo(String note, int pos) {
        this.note = note;
        this.pos = pos;
    }

    public String getNote() {
        return note;
    }

    public int getPos() {
        return pos;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Sets only the note, so pos keeps its default of 0 until setPos is called.
     */
    public NoteInfo(String note) {
        this.note = note;
    }
}
