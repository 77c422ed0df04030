/*
 * Holds one article row as plain values: the constructor takes every column, the getters only
 * return them, and there are no setters or checks, so a field never changes after construction.
 */
package com.gardarel.alphaseries.model;

/**
 * One row of the articles table, its fields in the table's column order.
 */
public class Article {

    private int id;
    private String title;
    private String img_id;
    private String part_one;
    private String part_two;
    private String part_three;

    /**
     * Values are stored as given; a part that is null stays null, and callers must handle it.
     */
    public Article(int id, String title, String img_id, String part_one, String part_two, String part_three) {
        this.id = id;
        this.title = title;
        this.img_id = img_id;
        this.part_one = part_one;
        this.part_two = part_two;
        this.part_three = part_three;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getPart_one() {
        return part_one;
    }

    public String getPart_two() {
        return part_two;
    }

    public String getPart_three() {
        return part_three;
    }
}
