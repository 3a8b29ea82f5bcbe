/*
 * Plain data holder for one stored row of five fields, an int id and four strings. With only the
 * implicit no-argument constructor, every field stays 0 or null until its setter is called.
 */
package com.zalvinia.android.model;

/**
 * One row of the "season" table of MySQLiteHelperSeason.
 */
public class Season {

	private int id;
	private String iduser;
	private String email;
	private String username;
	private String kata;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIduser() {
		return iduser;
	}

	public void setIduser(String iduser) {
		this.iduser = iduser;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getKata() {
		return kata;
	}

	public void setKata(String kata) {
		this.kata = kata;
	}

	@Override
	public String toString() {
		// Lists all five fields in declaration order, so a test can compare a whole list of rows
		// as one string.
		return "Season [id=" + id + ", iduser=" + iduser + ", email=" + email + ", username="
				+ username + ", kata=" + kata + "]";
	}
}
