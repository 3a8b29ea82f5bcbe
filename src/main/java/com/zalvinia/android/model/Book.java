/*
 * Plain data holder for one stored row: an int id and two strings, set through the three-argument
 * constructor or the setters. The no-argument constructor leaves id at 0 and both strings null,
 * and toString then prints each null as "null".
 */
package com.zalvinia.android.model;

/**
 * One row of the "books" table of MySQLiteHelper. toString gives the text that getAllBooks
 * compares, for example "Book [id=1, title=false, season=false]".
 */
public class Book {

	private int id;
	private String title;
	private String season;

	public Book() {
	}

	public Book(int id, String title, String season) {
		this.id = id;
		this.title = title;
		this.season = season;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	@Override
	public String toString() {
		return "Book [id=" + id + ", title=" + title + ", season=" + season + "]";
	}
}
