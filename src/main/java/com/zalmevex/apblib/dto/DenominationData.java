/*
 * Six independent int counters, each starting at 0 and stored exactly as set. Nothing here relates
 * one counter to another or combines them into a total.
 */
package com.zalmevex.apblib.dto;

/**
 * How many notes of each value a cash deposit was made of.
 */
public class DenominationData {

    /**
     * Each counter is an int, so it can also hold a negative or a very large count. No setter in
     * this class limits the value.
     */
    private int noteCount2000;

    private int noteCount500;

    private int noteCount100;

    private int noteCount50;

    private int noteCount20;

    private int noteCount10;

    public int getNoteCount2000() {
        return noteCount2000;
    }

    public void setNoteCount2000(int noteCount2000) {
        this.noteCount2000 = noteCount2000;
    }

    public int getNoteCount500() {
        return noteCount500;
    }

    public void setNoteCount500(int noteCount500) {
        this.noteCount500 = noteCount500;
    }

    public int getNoteCount100() {
        return noteCount100;
    }

    public void setNoteCount100(int noteCount100) {
        this.noteCount100 = noteCount100;
    }

    public int getNoteCount50() {
        return noteCount50;
    }

    public void setNoteCount50(int noteCount50) {
        this.noteCount50 = noteCount50;
    }

    public int getNoteCount20() {
        return noteCount20;
    }

    public void setNoteCount20(int noteCount20) {
        this.noteCount20 = noteCount20;
    }

    public int getNoteCount10() {
        return noteCount10;
    }

    public void setNoteCount10(int noteCount10) {
        this.noteCount10 = noteCount10;
    }
}
