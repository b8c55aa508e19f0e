/*
 * Holds one word row as a temp_id, the word text and an ff number, all set by the constructor and
 * changeable through setters; WordAdapter reads only the word.
 */
package com.selriren.lafzikar.database_items;

public class WordsDbBean {

    private int temp_id;

    private String word;

    private int ff;

    public WordsDbBean(int temp_id, String word, int ff) {
        this.temp_id=temp_id;
        this.word=word;
        this.ff=ff;
    }

    public int getTemp_id() {
        return temp_id;
    }
    public void setTemp_id(int temp_id) {
        this.temp_id = temp_id;
    }

    public String getWord() {
        return word;
    }
    public void setWord(String word) {
        this.word = word;
    }

    public int getFf() {
        return ff;
    }

    public void setFf(int ff) {
        this.ff = ff;
    }
}
