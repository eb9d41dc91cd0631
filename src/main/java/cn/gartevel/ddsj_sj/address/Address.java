/*
 * One node of the province, city and county tree that Gson reads from JSON. data holds the child
 * nodes, so a province lists its cities and a city lists its counties.
 */
package cn.gartevel.ddsj_sj.address;

import java.io.Serializable;
import java.util.List;

public class Address implements Serializable {
	/**
	 * Gson matches JSON keys to these field names exactly, so the key must be spelled CITY_NAME.
	 */
	private String CITY_NAME;
	private String CODE;
	private String FATHERCODE;
	private String TYPE;
	/**
	 * May be empty for a node with no children, which is how AddressActivity detects a city
	 * without counties.
	 */
	private List<Address> data;
	
	public String getCITY_NAME() {
		return CITY_NAME;
	}
	public String getCODE() {
		return CODE;
	}
	public String getFATHERCODE() {
		return FATHERCODE;
	}
	public String getTYPE() {
		return TYPE;
	}
	
	
	
	
	public List<Address> getData() {
		return data;
	}
	/**
	 * Prints only the name and code, not the children.
	 */
	@Override
	public String toString() {
		return "Adress [CITY_NAME=" + CITY_NAME + ", CODE=" + CODE + "]";
	}
	public void setCITY_NAME(String cITY_NAME) {
		CITY_NAME = cITY_NAME;
	}
	public void setCODE(String cODE) {
		CODE = cODE;
	}
	public void setFATHERCODE(String fATHERCODE) {
		FATHERCODE = fATHERCODE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public void setData(List<Address> data) {
		this.data = data;
	}
	
	
	
	
	
}
