/*
 * Carries a selected address between screens; being Serializable lets it travel as an Intent
 * extra.
 */
package cn.gartevel.ddsj_sj.entity;

import java.io.Serializable;

/**
 * The region, street and region code that AddressSelectActivity hands back.
 */
public class Address implements Serializable {
	private String address;
	private String street;
	private String areacode;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * areacode has a setter but no getter, so this class only ever writes it.
	 */
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
}
