/*
 * Plain Serializable holder for one consumer need, with every value, prices and counts included,
 * kept as a String.
 */
package cn.gartevel.ddsj_sj.entity;

import java.io.Serializable;

/**
 * A consumer need as the grab hall and the grab lists show it; field names follow the JSON keys.
 */
public class ReleaseProduct implements Serializable {
	/**
	 * The id of the need itself; MERCHANTPRODUCTID further down is a separate product id.
	 */
	private String USERNEEDPRODUCTID;
	private String RELEASEPEOPLEID;
	private String USERNICKNAME;
	private String USERHEADIMAGENAME;
	/**
	 * PHONE has a getter while PHONENO can only be set, so the two are separate values and only
	 * PHONE is read back.
	 */
	private String PHONE;
	private String PHONENO;
	private String BRAND;
	/**
	 * Both price bounds are Strings, so anything comparing them must parse them first.
	 */
	private String LOWPRICE;
	private String HIGHPRICE;
	/**
	 * CONTENT, like RELEASEPEOPLEID, has a setter but no getter.
	 */
	private String CONTENT;
	private String KEYWORD;
	/**
	 * GRABCOUNT arrives as text and must be parsed before any arithmetic.
	 */
	private String GRABCOUNT;
	private String RELEASEDATE;
	/**
	 * GRABDATE is kept next to RELEASEDATE as a separate field, and both are stored as received.
	 */
	private String GRABDATE;
	private String MERCHANTPRODUCTID;

	public String getUSERNEEDPRODUCTID() {
		return USERNEEDPRODUCTID;
	}

	public void setUSERNEEDPRODUCTID(String uSERNEEDPRODUCTID) {
		USERNEEDPRODUCTID = uSERNEEDPRODUCTID;
	}

	public void setRELEASEPEOPLEID(String rELEASEPEOPLEID) {
		RELEASEPEOPLEID = rELEASEPEOPLEID;
	}

	public String getUSERNICKNAME() {
		return USERNICKNAME;
	}

	public void setUSERNICKNAME(String uSERNICKNAME) {
		USERNICKNAME = uSERNICKNAME;
	}

	public String getUSERHEADIMAGENAME() {
		return USERHEADIMAGENAME;
	}

	public void setUSERHEADIMAGENAME(String uSERHEADIMAGENAME) {
		USERHEADIMAGENAME = uSERHEADIMAGENAME;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public void setPHONENO(String pHONENO) {
		PHONENO = pHONENO;
	}

	public String getBRAND() {
		return BRAND;
	}

	public void setBRAND(String bRAND) {
		BRAND = bRAND;
	}

	public String getLOWPRICE() {
		return LOWPRICE;
	}

	public void setLOWPRICE(String lOWPRICE) {
		LOWPRICE = lOWPRICE;
	}

	public String getHIGHPRICE() {
		return HIGHPRICE;
	}

	public void setHIGHPRICE(String hIGHPRICE) {
		HIGHPRICE = hIGHPRICE;
	}

	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}

	public String getKEYWORD() {
		return KEYWORD;
	}

	public void setKEYWORD(String kEYWORD) {
		KEYWORD = kEYWORD;
	}

	public String getGRABCOUNT() {
		return GRABCOUNT;
	}

	public void setGRABCOUNT(String gRABCOUNT) {
		GRABCOUNT = gRABCOUNT;
	}

	public String getRELEASEDATE() {
		return RELEASEDATE;
	}

	public void setRELEASEDATE(String rELEASEDATE) {
		RELEASEDATE = rELEASEDATE;
	}

	public String getGRABDATE() {
		return GRABDATE;
	}

	public void setGRABDATE(String gRABDATE) {
		GRABDATE = gRABDATE;
	}

	public String getMERCHANTPRODUCTID() {
		return MERCHANTPRODUCTID;
	}

	public void setMERCHANTPRODUCTID(String mERCHANTPRODUCTID) {
		MERCHANTPRODUCTID = mERCHANTPRODUCTID;
	}
}
