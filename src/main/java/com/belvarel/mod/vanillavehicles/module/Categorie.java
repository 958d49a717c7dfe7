package com.belvarel.mod.vanillavehicles.module;

/**
 * One category row: its id, name and the drawable name of its icon.
 */
public class Categorie {

	private int id;
	private String name;
	private String icon;

	public Categorie(int id, String name, String icon) {
		this.id = id;
		this.name = name;
		this.icon = icon;
	}

	public int getId() {return id;}

	public String getName() {return name;}

	/**
	 * A name with no matching drawable leaves the row without an icon.
	 */
	public String getIcon() {return icon;}
}
