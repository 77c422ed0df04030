/*
 * Holds one article as process-wide static strings: ArticleAdapter writes the public fields
 * directly on a tap, the getters return them, and each is an empty string until first set.
 */
package com.gardarel.alphaseries.model;

public class CurrentArticle {

    public static String articleTitle = "";
    public static String articleImageId = "";
    public static String articlePartOne = "";
    public static String articlePartTwo = "";
    public static String articlePartThree = "";

    public static String getArticleTitle() {
        return articleTitle;
    }

    public static String getArticleImageId() {
        return articleImageId;
    }

    public static String getArticlePartOne() {
        return articlePartOne;
    }

    public static String getArticlePartTwo() {
        return articlePartTwo;
    }

    public static String getArticlePartThree() {
        return articlePartThree;
    }
}
