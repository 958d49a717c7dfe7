package com.belvarel.mod.vanillavehicles.module;

/**
 * One article row: its id, title, HTML text and icon address.
 */
public class ItemListview {

	private int id;
	private String title;
	private String text;
	private String icon;

	public ItemListview(int id, String title, String text, String icon) {
		this.id = id;
		this.title = title;
		this.text = text;
		this.icon = icon;
	}

	public int getId() {return id;}

	public String getTitle() {return title;}

	/**
	 * Raw HTML, passed as the "detail" extra to Details, which renders it.
	 */
	public String getText() {return text;}

	public String getIcon() {return icon;}
}
